/*
 * Assigns HuoDongShoucangListFragment's five view fields from the inflated layout by id and nulls
 * them on unbind. Utils.findRequiredViewAsType throws if a required view is missing, naming the
 * field.
 */
package com.garderio.beijingaxj.fragment.live.huodong;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuoDongShoucangListFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a spent binding can be detected.
   */
  private HuoDongShoucangListFragment target;

  @UiThread
  public HuoDongShoucangListFragment_ViewBinding(HuoDongShoucangListFragment target, View source) {
    this.target = target;

    target.shoucang_fragnet_recycle = Utils.findRequiredViewAsType(source, R.id.shoucang_fragnet_recycle, "field 'shoucang_fragnet_recycle'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongShoucangListFragment target = this.target;
    // Calling unbind twice throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's callbacks skip their view updates.
    target.shoucang_fragnet_recycle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.smart = null;
    target.nodata = null;
  }
}
