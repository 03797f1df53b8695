/*
 * Looks up twenty-eight views of a KechengInfoActivity under one root, stores each in a field of
 * that activity, and nulls those same fields in unbind(). Every ID is required: a missing view, or
 * one whose class differs from the class argument, makes the constructor throw, so the layout and
 * this list must change together. The instance holds the activity until unbind() runs, and
 * unbind() may run only once.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KechengInfoActivity_ViewBinding implements Unbinder {
  private KechengInfoActivity target;

  /**
   * Lookup starts from the window's decor view, so this constructor needs the activity's content
   * view already set. The two-argument form accepts any root view.
   */
  public KechengInfoActivity_ViewBinding(KechengInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KechengInfoActivity_ViewBinding(KechengInfoActivity target, View source) {
    this.target = target;

    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    // v1 to v3 use the untyped lookup: only their presence is checked, and they stay plain View
    // whatever class the layout gives them.
    target.v1 = Utils.findRequiredView(source, R.id.view1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.view2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.view3, "field 'v3'");
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.rel_con = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'rel_con'", RelativeLayout.class);
    // The cast follows the class argument, not the field name: mTvJiaozi gets an ImageView here,
    // tv_zb a LinearLayout and tv_zb1 a RelativeLayout. Changing an element's type in the layout
    // means changing this argument and the field's declared type together.
    target.mTvJiaozi = Utils.findRequiredViewAsType(source, R.id.tv_jiaozi, "field 'mTvJiaozi'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv_zb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tv_zb'", LinearLayout.class);
    target.tv_zb1 = Utils.findRequiredViewAsType(source, R.id.tv_zb1, "field 'tv_zb1'", RelativeLayout.class);
    target.mTvKs = Utils.findRequiredViewAsType(source, R.id.tv_ks, "field 'mTvKs'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", LinearLayout.class);
    target.baselayout = Utils.findRequiredViewAsType(source, R.id.baselayout, "field 'baselayout'", LinearLayout.class);
    target.ll_pl = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'll_pl'", LinearLayout.class);
    target.ll_pt = Utils.findRequiredViewAsType(source, R.id.ll_pt, "field 'll_pt'", LinearLayout.class);
    target.mEdPl = Utils.findRequiredViewAsType(source, R.id.ed_pl, "field 'mEdPl'", EditText.class);
    target.mTvSc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'mTvSc'", TextView.class);
    target.mTvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'mTvDz'", TextView.class);
    target.mTvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'mTvPl'", TextView.class);
    target.mTvSc1 = Utils.findRequiredViewAsType(source, R.id.tv_sc1, "field 'mTvSc1'", TextView.class);
    target.mTvDz1 = Utils.findRequiredViewAsType(source, R.id.tv_dz1, "field 'mTvDz1'", TextView.class);
    target.nd_nodata = Utils.findRequiredViewAsType(source, R.id.nd_nodata, "field 'nd_nodata'", NoDataView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    KechengInfoActivity target = this.target;
    // Reading target into a local and nulling the field first makes a second unbind() fail this
    // check and throw, instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound above is nulled here, so the activity keeps no view references after
    // unbinding. A field added to the constructor must be added here too.
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.mRecycle = null;
    target.rel_con = null;
    target.mTvJiaozi = null;
    target.mTvTitle = null;
    target.tv_zb = null;
    target.tv_zb1 = null;
    target.mTvKs = null;
    target.mTvTime = null;
    target.mTvContent = null;
    target.mIvImg = null;
    target.mInfo = null;
    target.baselayout = null;
    target.ll_pl = null;
    target.ll_pt = null;
    target.mEdPl = null;
    target.mTvSc = null;
    target.mTvDz = null;
    target.mTvPl = null;
    target.mTvSc1 = null;
    target.mTvDz1 = null;
    target.nd_nodata = null;
    target.smart = null;
  }
}
