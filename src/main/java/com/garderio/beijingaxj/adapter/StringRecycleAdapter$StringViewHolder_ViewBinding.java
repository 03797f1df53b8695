/*
 * Fills the string holder's tip TextView and icon ImageView from their ids in the item view.
 * unbind sets both fields back to null.
 */
package com.garderio.beijingaxj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class StringRecycleAdapter$StringViewHolder_ViewBinding implements Unbinder {
  private StringRecycleAdapter.StringViewHolder target;

  public StringRecycleAdapter$StringViewHolder_ViewBinding(StringRecycleAdapter.StringViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception that names the field if the id is missing or the
    // view has a different type.
    target.mTip = Utils.findRequiredViewAsType(source, R.id.id_string_tip, "field 'mTip'", TextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.id_string_icon, "field 'mIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    StringRecycleAdapter.StringViewHolder target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mIcon = null;
  }
}
