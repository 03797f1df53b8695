/*
 * Binds and releases the view fields of PayStateActivity. A constructor looks up each of the seven
 * views by id under a root view, casts it to the field's type and stores it in the activity.
 * unbind later sets every one of those fields back to null, and it can run only once per binding
 * object.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class PayStateActivity_ViewBinding implements Unbinder {
  private PayStateActivity target;

  public PayStateActivity_ViewBinding(PayStateActivity target) {
    // Uses the activity window's decor view as the lookup root, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayStateActivity_ViewBinding(PayStateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or its view has another
    // type; the quoted field name appears in that error message.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlSuccess = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'mLlSuccess'", LinearLayout.class);
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
    target.mTvToHome = Utils.findRequiredViewAsType(source, R.id.tv_toHome, "field 'mTvToHome'", TextView.class);
    target.mTvMyorder1 = Utils.findRequiredViewAsType(source, R.id.tv_myorder1, "field 'mTvMyorder1'", TextView.class);
    target.mTvMyorder = Utils.findRequiredViewAsType(source, R.id.tv_myorder, "field 'mTvMyorder'", TextView.class);
    target.mTvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'mTvFinish'", TextView.class);
  }

  @Override
  public void unbind() {
    PayStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call hit the IllegalStateException
    // above.
    this.target = null;

    target.mTvPrice = null;
    target.mLlSuccess = null;
    target.mLlError = null;
    target.mTvToHome = null;
    target.mTvMyorder1 = null;
    target.mTvMyorder = null;
    target.mTvFinish = null;
  }
}
