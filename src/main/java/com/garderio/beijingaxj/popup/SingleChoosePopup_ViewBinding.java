/*
 * Finds a SingleChoosePopup's title text view and recycler view in the given root view and assigns
 * them to the popup; unbind nulls both fields and throws if it is called a second time.
 */
package com.garderio.beijingaxj.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class SingleChoosePopup_ViewBinding implements Unbinder {
  private SingleChoosePopup target;

  public SingleChoosePopup_ViewBinding(SingleChoosePopup target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_single_choose_title, "field 'mTitle'", TextView.class);
    // Required lookup: a layout without this id makes the constructor fail rather than leave the
    // field null.
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.id_single_choose_group, "field 'mGroup'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SingleChoosePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mGroup = null;
  }
}
