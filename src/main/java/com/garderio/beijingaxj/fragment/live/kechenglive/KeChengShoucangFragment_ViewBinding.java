/*
 * Fills the fragment's three view fields from its inflated layout and clears them again on unbind.
 * The constructor looks up each id with findRequiredViewAsType, which fails with the quoted field
 * name if the view is absent or of another type. unbind nulls target first, so a second call
 * throws instead of running twice.
 */
package com.garderio.beijingaxj.fragment.live.kechenglive;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KeChengShoucangFragment_ViewBinding implements Unbinder {
  private KeChengShoucangFragment target;

  @UiThread
  public KeChengShoucangFragment_ViewBinding(KeChengShoucangFragment target, View source) {
    this.target = target;

    target.zhibo_shoucang_recycle = Utils.findRequiredViewAsType(source, R.id.zhibo_shoucang_recycle, "field 'zhibo_shoucang_recycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeChengShoucangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call reaches the check above.
    this.target = null;

    target.zhibo_shoucang_recycle = null;
    target.smart = null;
    target.nodata = null;
  }
}
