/*
 * ButterKnife binding for HuoDongYuyueFragment: the constructor looks up each view by id in source
 * and stores it in the matching fragment field, and unbind clears those fields.
 * findRequiredViewAsType throws if a view is missing or of another type, with the quoted field
 * name in the message.
 */
package com.garderio.beijingaxj.fragment.live.huodong;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuoDongYuyueFragment_ViewBinding implements Unbinder {
  private HuoDongYuyueFragment target;

  public HuoDongYuyueFragment_ViewBinding(HuoDongYuyueFragment target, View source) {
    this.target = target;

    target.yuyue_recycle = Utils.findRequiredViewAsType(source, R.id.yuyue_recycle, "field 'yuyue_recycle'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", NoDataView.class);
  }

  @Override
  public void unbind() {
    HuoDongYuyueFragment target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuyue_recycle = null;
    target.tv1 = null;
    target.tv2 = null;
    target.smart = null;
    target.nodata = null;
  }
}
