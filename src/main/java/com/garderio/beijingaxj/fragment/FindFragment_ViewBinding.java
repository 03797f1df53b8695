/*
 * Connects FindFragment's annotated fields to the views of its inflated layout: the constructor
 * looks up each id in source and assigns it, and unbind sets all those fields back to null. The
 * fragment keeps this object as its Unbinder, so binding must happen before any field is used, and
 * unbind may run only once.
 */
package com.garderio.beijingaxj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from the layout, and the AsType calls also
    // check the view class; the quoted field name goes into that error message.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.tvTj1 = Utils.findRequiredViewAsType(source, R.id.tv_tj1, "field 'tvTj1'", TextView.class);
    target.tvTj0 = Utils.findRequiredViewAsType(source, R.id.tv_tj0, "field 'tvTj0'", TextView.class);
    target.tvQz0 = Utils.findRequiredViewAsType(source, R.id.tv_qz0, "field 'tvQz0'", TextView.class);
    target.tvQz1 = Utils.findRequiredViewAsType(source, R.id.tv_qz1, "field 'tvQz1'", TextView.class);
    target.tvGrdt0 = Utils.findRequiredViewAsType(source, R.id.tv_grdt0, "field 'tvGrdt0'", TextView.class);
    target.tvGrdt1 = Utils.findRequiredViewAsType(source, R.id.tv_grdt1, "field 'tvGrdt1'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.ivFt = Utils.findRequiredViewAsType(source, R.id.iv_ft, "field 'ivFt'", ImageView.class);
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // Clearing target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.tvTj1 = null;
    target.tvTj0 = null;
    target.tvQz0 = null;
    target.tvQz1 = null;
    target.tvGrdt0 = null;
    target.tvGrdt1 = null;
    target.ivSearch = null;
    target.viewpage = null;
    target.ivFt = null;
  }
}
