/*
 * Binds a SingleBtnPopup's tip text view and OK button from its root view and sends OK clicks to
 * the popup's ok method. unbind later clears those references and detaches the listener, and it
 * may run only once.
 */
package com.garderio.beijingaxj.popup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class SingleBtnPopup_ViewBinding implements Unbinder {
  private SingleBtnPopup target;

  /**
   * Keeps the OK button view so unbind can remove its click listener after the target fields are
   * cleared.
   */
  private View view7f090162;

  public SingleBtnPopup_ViewBinding(SingleBtnPopup target, View source) {
    this.target = target;

    View view;
    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_choose_dialog_tip, "field 'mTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_choose_dialog_ok, "field 'mOk' and method 'ok'");
    target.mOk = Utils.castView(view, R.id.id_choose_dialog_ok, "field 'mOk'", Button.class);
    view7f090162 = view;
    // A debounced listener, so rapid repeated taps do not each reach ok.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ok();
      }
    });
  }

  @Override
  public void unbind() {
    SingleBtnPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mOk = null;

    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
