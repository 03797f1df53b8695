/*
 * Copies views out of a layout tree into the fields of SpeedPlayActivity by resource id, and later
 * releases them. The one-argument constructor searches the whole window, so it can only succeed
 * after the activity has set its content view. The two-argument constructor keeps the activity and
 * fills every field in a single pass. unbind clears the stored activity first and then nulls each
 * field, so calling it a second time throws instead of silently doing nothing. Any view field
 * added to the activity needs a matching line in both the constructor and unbind.
 */
package com.garderio.beijingaxj.live.activity;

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

public class SpeedPlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are written; set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private SpeedPlayActivity target;

  /**
   * The decor view is the root of the whole window, so ids anywhere in the activity's content can
   * be found from it.
   */
  public SpeedPlayActivity_ViewBinding(SpeedPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view whose subtree holds every id below; if one is missing, findRequiredView
   * reports the failure using the quoted field name, at bind time rather than as a later null
   * dereference.
   */
  public SpeedPlayActivity_ViewBinding(SpeedPlayActivity target, View source) {
    this.target = target;

    // mBar and v1 to v3 are taken as plain View with no type check, while the AsType lookups below
    // cast to the given class.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.v1 = Utils.findRequiredView(source, R.id.view1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.view2, "field 'v2'");
    target.v3 = Utils.findRequiredView(source, R.id.view3, "field 'v3'");
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.rel_con = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'rel_con'", RelativeLayout.class);
    // Cast to ImageView, so the element with id tv_jiaozi in the layout must be an ImageView or a
    // subclass of it.
    target.mTvJiaozi = Utils.findRequiredViewAsType(source, R.id.tv_jiaozi, "field 'mTvJiaozi'", ImageView.class);
    target.rv_bumen = Utils.findRequiredViewAsType(source, R.id.rv_bumen, "field 'rv_bumen'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_zb must be a LinearLayout and tv_zb1 a RelativeLayout in the layout; a different element
    // type fails the cast here.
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
    target.infolayout = Utils.findRequiredViewAsType(source, R.id.infolayout, "field 'infolayout'", LinearLayout.class);
    target.mEdPl = Utils.findRequiredViewAsType(source, R.id.ed_pl, "field 'mEdPl'", EditText.class);
    target.mTvSc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'mTvSc'", TextView.class);
    target.mTvDz = Utils.findRequiredViewAsType(source, R.id.tv_dz, "field 'mTvDz'", TextView.class);
    target.tv_bumen = Utils.findRequiredViewAsType(source, R.id.tv_bumen, "field 'tv_bumen'", TextView.class);
    target.mTvPl = Utils.findRequiredViewAsType(source, R.id.tv_pl, "field 'mTvPl'", TextView.class);
    target.mTvSc1 = Utils.findRequiredViewAsType(source, R.id.tv_sc1, "field 'mTvSc1'", TextView.class);
    target.mTvDz1 = Utils.findRequiredViewAsType(source, R.id.tv_dz1, "field 'mTvDz1'", TextView.class);
    // NoDataView and SmartRefreshLayout are custom view classes, so the layout must declare
    // exactly these types for the casts to pass.
    target.nd_nodata = Utils.findRequiredViewAsType(source, R.id.nd_nodata, "field 'nd_nodata'", NoDataView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.mTvGuankan = Utils.findRequiredViewAsType(source, R.id.tv_guankan, "field 'mTvGuankan'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvYjPrice = Utils.findRequiredViewAsType(source, R.id.tv_yj_price, "field 'mTvYjPrice'", TextView.class);
    target.mTvGm = Utils.findRequiredViewAsType(source, R.id.tv_gm, "field 'mTvGm'", TextView.class);
    target.mLlGmLayout = Utils.findRequiredViewAsType(source, R.id.ll_gm_layout, "field 'mLlGmLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpeedPlayActivity target = this.target;
    // Guard against unbinding twice; after the first call the stored target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call hits the guard above.
    this.target = null;

    // Nulling every field drops the activity's references to its views; code that touches them
    // after unbind gets null.
    target.mBar = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.mRecycle = null;
    target.rel_con = null;
    target.mTvJiaozi = null;
    target.rv_bumen = null;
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
    target.infolayout = null;
    target.mEdPl = null;
    target.mTvSc = null;
    target.mTvDz = null;
    target.tv_bumen = null;
    target.mTvPl = null;
    target.mTvSc1 = null;
    target.mTvDz1 = null;
    target.nd_nodata = null;
    target.smart = null;
    target.mTvGuankan = null;
    target.mTvPrice = null;
    target.mTvYjPrice = null;
    target.mTvGm = null;
    target.mLlGmLayout = null;
  }
}
