/*
 * Connects FindRecommendFragment's rv and smart fields to the views with those ids in the inflated
 * root. unbind sets both fields back to null. unbind clears target before the fields, so a second
 * call throws IllegalStateException.
 */
package com.garderio.beijingaxj.fragment.Find;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindRecommendFragment_ViewBinding implements Unbinder {
  private FindRecommendFragment target;

  public FindRecommendFragment_ViewBinding(FindRecommendFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType needs a view with this id and this type in the layout, so changing
    // either one means changing the layout too.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.smart = null;
  }
}
