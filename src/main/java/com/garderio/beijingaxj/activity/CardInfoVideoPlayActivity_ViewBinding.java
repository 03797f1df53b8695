/*
 * Binds five views of CardInfoVideoPlayActivity by resource id, a RecyclerView, an ImageView, a
 * TextView, an untyped view and a RelativeLayout, and clears them on unbind.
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

public class CardInfoVideoPlayActivity_ViewBinding implements Unbinder {
  private CardInfoVideoPlayActivity target;

  public CardInfoVideoPlayActivity_ViewBinding(CardInfoVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardInfoVideoPlayActivity_ViewBinding(CardInfoVideoPlayActivity target, View source) {
    this.target = target;

    target.mRvRecycle = Utils.findRequiredViewAsType(source, R.id.rv_recycle, "field 'mRvRecycle'", RecyclerView.class);
    target.mIvFmImg = Utils.findRequiredViewAsType(source, R.id.iv_fm_img, "field 'mIvFmImg'", ImageView.class);
    target.mTvKmmc = Utils.findRequiredViewAsType(source, R.id.tv_kmmc, "field 'mTvKmmc'", TextView.class);
    // bar is fetched as a plain View with no cast, so any view type at that id fits.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.rel_con = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'rel_con'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CardInfoVideoPlayActivity target = this.target;
    // Throws on a repeated unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind every bound field is null, so later use from the activity would throw.
    target.mRvRecycle = null;
    target.mIvFmImg = null;
    target.mTvKmmc = null;
    target.mBar = null;
    target.rel_con = null;
  }
}
