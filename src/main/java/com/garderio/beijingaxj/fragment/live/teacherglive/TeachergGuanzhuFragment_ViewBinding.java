/*
 * Connects TeachergGuanzhuFragment's list, no-data view and refresh layout to their ids in the
 * inflated layout, and unbind sets all three back to null.
 */
package com.garderio.beijingaxj.fragment.live.teacherglive;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeachergGuanzhuFragment_ViewBinding implements Unbinder {
  private TeachergGuanzhuFragment target;

  /**
   * Each lookup is required, so a layout without one of these ids fails here rather than later.
   */
  public TeachergGuanzhuFragment_ViewBinding(TeachergGuanzhuFragment target, View source) {
    this.target = target;

    target.teach_guanzhu_recycle = Utils.findRequiredViewAsType(source, R.id.teach_guanzhu_recycle, "field 'teach_guanzhu_recycle'", RecyclerView.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", NoDataView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeachergGuanzhuFragment target = this.target;
    // Calling unbind twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teach_guanzhu_recycle = null;
    target.mNodata = null;
    target.mSmart = null;
  }
}
