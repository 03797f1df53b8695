/*
 * Binds FindCircleFragment's RecyclerView and refresh layout from the inflated view in the
 * constructor, and nulls them again in unbind.
 */
package com.garderio.beijingaxj.fragment.Find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindCircleFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Setting it to null there marks the binding as released.
   */
  private FindCircleFragment target;

  public FindCircleFragment_ViewBinding(FindCircleFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindCircleFragment target = this.target;
    // A second unbind throws, so each binding may be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smart = null;
  }
}
