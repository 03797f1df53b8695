/*
 * Binds thirty-two views of CardInfoActivity's layout into its fields by resource id and nulls
 * them all on unbind. The constructor looks up each required view under one source view, casting
 * most to a concrete widget type and keeping three as plain View; unbind clears the held activity
 * first, then every field in the same order as binding.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class CardInfoActivity_ViewBinding implements Unbinder {
  private CardInfoActivity target;

  public CardInfoActivity_ViewBinding(CardInfoActivity target) {
    // Uses the window's decor view as the root, so this needs the activity's content view in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public CardInfoActivity_ViewBinding(CardInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view there has a different
    // type; the quoted field name goes into that message.
    target.mIvFmImg = Utils.findRequiredViewAsType(source, R.id.iv_fm_img, "field 'mIvFmImg'", ImageView.class);
    target.mTvKmmc = Utils.findRequiredViewAsType(source, R.id.tv_kmmc, "field 'mTvKmmc'", TextView.class);
    target.mTvZsxm = Utils.findRequiredViewAsType(source, R.id.tv_zsxm, "field 'mTvZsxm'", TextView.class);
    // tv_name is cast to RelativeLayout, so both the field's declared type and the layout element
    // must fit RelativeLayout.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    target.mTvKmjs = Utils.findRequiredViewAsType(source, R.id.tv_kmjs, "field 'mTvKmjs'", TextView.class);
    target.mTvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'mTvJd'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
    target.tv_yz_btn = Utils.findRequiredViewAsType(source, R.id.tv_yz_btn, "field 'tv_yz_btn'", TextView.class);
    target.ll_xxjd = Utils.findRequiredViewAsType(source, R.id.ll_xxjd, "field 'll_xxjd'", LinearLayout.class);
    // view1, view2 and view3 are bound without a cast, so any View type in the layout fits these
    // fields.
    target.v1 = Utils.findRequiredView(source, R.id.view1, "field 'v1'");
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.v2 = Utils.findRequiredView(source, R.id.view2, "field 'v2'");
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.tv_qwtk = Utils.findRequiredViewAsType(source, R.id.tv_qwtk, "field 'tv_qwtk'", TextView.class);
    target.v3 = Utils.findRequiredView(source, R.id.view3, "field 'v3'");
    // tv_zb is bound as a LinearLayout, not a TextView.
    target.mTvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'mTvZb'", LinearLayout.class);
    // Holds the activity's WebView; clearing this reference on unbind does not destroy the WebView
    // itself.
    target.mWvJj = Utils.findRequiredViewAsType(source, R.id.wv_jj, "field 'mWvJj'", WebView.class);
    target.mRlMl = Utils.findRequiredViewAsType(source, R.id.rl_ml, "field 'mRlMl'", RelativeLayout.class);
    target.ll_jianjie = Utils.findRequiredViewAsType(source, R.id.ll_jianjie, "field 'll_jianjie'", RelativeLayout.class);
    // rv_mulu and rv_mulu1 are two separate RecyclerViews, each needing its own id in the layout.
    target.rv_mulu = Utils.findRequiredViewAsType(source, R.id.rv_mulu, "field 'rv_mulu'", RecyclerView.class);
    target.rv_mulu1 = Utils.findRequiredViewAsType(source, R.id.rv_mulu1, "field 'rv_mulu1'", RecyclerView.class);
    // ll_no_zhengshu and ll_no_zhengshu_yyz are distinct RelativeLayouts with separate ids.
    target.ll_no_zhengshu = Utils.findRequiredViewAsType(source, R.id.ll_no_zhengshu, "field 'll_no_zhengshu'", RelativeLayout.class);
    target.ll_no_zhengshu_yyz = Utils.findRequiredViewAsType(source, R.id.ll_no_zhengshu_yyz, "field 'll_no_zhengshu_yyz'", RelativeLayout.class);
    target.rl_zscz = Utils.findRequiredViewAsType(source, R.id.rl_zscz, "field 'rl_zscz'", RelativeLayout.class);
    target.rl_zs = Utils.findRequiredViewAsType(source, R.id.rl_zs, "field 'rl_zs'", RelativeLayout.class);
    target.iv_zs = Utils.findRequiredViewAsType(source, R.id.iv_zs, "field 'iv_zs'", ImageView.class);
    target.tv_zs_bc = Utils.findRequiredViewAsType(source, R.id.tv_zs_bc, "field 'tv_zs_bc'", TextView.class);
    target.ll_no_ml = Utils.findRequiredViewAsType(source, R.id.ll_no_ml, "field 'll_no_ml'", LinearLayout.class);
    target.rl_ts = Utils.findRequiredViewAsType(source, R.id.rl_ts, "field 'rl_ts'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardInfoActivity target = this.target;
    // A second unbind throws, since the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's hold on its views, so touching any of them after
    // unbind throws a NullPointerException.
    target.mIvFmImg = null;
    target.mTvKmmc = null;
    target.mTvZsxm = null;
    target.mTvName = null;
    target.mLayout = null;
    target.mTvKmjs = null;
    target.mTvJd = null;
    target.mProgress = null;
    target.mTv1 = null;
    target.tv_tishi = null;
    target.tv_yz_btn = null;
    target.ll_xxjd = null;
    target.v1 = null;
    target.mTv2 = null;
    target.v2 = null;
    target.mTv3 = null;
    target.tv_qwtk = null;
    target.v3 = null;
    target.mTvZb = null;
    target.mWvJj = null;
    target.mRlMl = null;
    target.ll_jianjie = null;
    target.rv_mulu = null;
    target.rv_mulu1 = null;
    target.ll_no_zhengshu = null;
    target.ll_no_zhengshu_yyz = null;
    target.rl_zscz = null;
    target.rl_zs = null;
    target.iv_zs = null;
    target.tv_zs_bc = null;
    target.ll_no_ml = null;
    target.rl_ts = null;
  }
}
