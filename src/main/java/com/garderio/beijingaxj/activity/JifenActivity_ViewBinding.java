/*
 * Fills the view fields of a JifenActivity from its layout, then clears them again, following
 * Butter Knife's Unbinder contract. The constructor looks up ten IDs under one root view. Each
 * lookup throws if the ID is missing, and the typed lookups also throw if the view is of another
 * class. unbind() must come after construction and may run only once: it drops the held activity
 * and nulls the same ten fields, so no view stays referenced by the activity.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JifenActivity_ViewBinding implements Unbinder {
  private JifenActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public JifenActivity_ViewBinding(JifenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JifenActivity_ViewBinding(JifenActivity target, View source) {
    this.target = target;

    // mBar is looked up untyped, so any View class passes. The other fields are cast to their
    // class argument, and the quoted name is used only in the error message.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mIvFanhui = Utils.findRequiredViewAsType(source, R.id.iv_fanhui, "field 'mIvFanhui'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", RelativeLayout.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'mIvAvater'", ImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mTvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'mTvJf'", TextView.class);
    target.mIvRecycle = Utils.findRequiredViewAsType(source, R.id.iv_recycle, "field 'mIvRecycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.ic_cyzy = Utils.findRequiredViewAsType(source, R.id.ic_cyzy, "field 'ic_cyzy'", ImageView.class);
    target.nd_nodata = Utils.findRequiredViewAsType(source, R.id.nd_nodata, "field 'nd_nodata'", NoDataView.class);
  }

  @Override
  public void unbind() {
    JifenActivity target = this.target;
    // target is nulled before the fields, so a second call reaches this check and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.mIvFanhui = null;
    target.mTvTitle = null;
    target.mIvAvater = null;
    target.mTvUsername = null;
    target.mTvJf = null;
    target.mIvRecycle = null;
    target.smart = null;
    target.ic_cyzy = null;
    target.nd_nodata = null;
  }
}
