/*
 * Assigns HuoDongListFragment's view fields from the inflated layout by id and clears them again
 * on unbind. The constructor fills all eight fields at once; Utils.findRequiredViewAsType throws
 * if a required view is absent, naming the field in its message.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuoDongListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  private HuoDongListFragment target;

  @UiThread
  public HuoDongListFragment_ViewBinding(HuoDongListFragment target, View source) {
    this.target = target;

    target.huotong_list_recycle = Utils.findRequiredViewAsType(source, R.id.huotong_list_recycle, "field 'huotong_list_recycle'", RecyclerView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.sx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'sx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuoDongListFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which its network callbacks test for before
    // using them.
    target.huotong_list_recycle = null;
    target.tv1 = null;
    target.smart = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.sx = null;
  }
}
