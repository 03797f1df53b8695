/*
 * Connects TeachergAllFragment's four view fields to the views with matching ids in the inflated
 * layout, and later disconnects them. The constructor looks each one up as required, and unbind
 * sets them back to null so later code can test for a destroyed view.
 */
package com.garderio.beijingaxj.fragment.live.teacherglive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class TeachergAllFragment_ViewBinding implements Unbinder {
  private TeachergAllFragment target;

  public TeachergAllFragment_ViewBinding(TeachergAllFragment target, View source) {
    this.target = target;

    target.zhobo_list_recycle = Utils.findRequiredViewAsType(source, R.id.zhobo_list_recycle, "field 'zhobo_list_recycle'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.nd_nodata = Utils.findRequiredViewAsType(source, R.id.nd_nodata, "field 'nd_nodata'", NoDataView.class);
  }

  @Override
  public void unbind() {
    TeachergAllFragment target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhobo_list_recycle = null;
    target.banner = null;
    target.smart = null;
    target.nd_nodata = null;
  }
}
