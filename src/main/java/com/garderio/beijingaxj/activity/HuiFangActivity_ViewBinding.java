/*
 * Binds the single RecyclerView field of HuiFangActivity from the window's decor view, or from a
 * given source view. unbind clears it and nulls the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class HuiFangActivity_ViewBinding implements Unbinder {
  private HuiFangActivity target;

  public HuiFangActivity_ViewBinding(HuiFangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuiFangActivity_ViewBinding(HuiFangActivity target, View source) {
    this.target = target;

    // A missing id or a view that is not a RecyclerView raises an error naming field 'mRvRecycle'.
    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HuiFangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecycle = null;
  }
}
