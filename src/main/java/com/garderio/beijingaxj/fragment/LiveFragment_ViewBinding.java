/*
 * Wires LiveFragment's annotated fields to views in the inflated layout and clears them again. The
 * constructor looks up each id in source and assigns the view to the matching target field, and
 * unbind nulls the same ten fields.
 */
package com.garderio.beijingaxj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Each lookup goes through Utils.findRequiredView or findRequiredViewAsType, which fails with
   * the quoted field name when an id is missing or has the wrong type. A layout change therefore
   * shows up at bind time.
   */
  public LiveFragment_ViewBinding(LiveFragment target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.tv_hd1 = Utils.findRequiredViewAsType(source, R.id.tv_hd1, "field 'tv_hd1'", TextView.class);
    target.tv_hd0 = Utils.findRequiredViewAsType(source, R.id.tv_hd0, "field 'tv_hd0'", TextView.class);
    target.tv_kczb0 = Utils.findRequiredViewAsType(source, R.id.tv_kczb0, "field 'tv_kczb0'", TextView.class);
    target.tv_kczb1 = Utils.findRequiredViewAsType(source, R.id.tv_kczb1, "field 'tv_kczb1'", TextView.class);
    target.tv_jszb0 = Utils.findRequiredViewAsType(source, R.id.tv_jszb0, "field 'tv_jszb0'", TextView.class);
    target.tv_jszb1 = Utils.findRequiredViewAsType(source, R.id.tv_jszb1, "field 'tv_jszb1'", TextView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.mTvZhibo = Utils.findRequiredViewAsType(source, R.id.tv_rl_fq_zhibo, "field 'mTvZhibo'", ImageView.class);
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // unbind works once: the target reference is dropped first, so a second call throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBar = null;
    target.tv_hd1 = null;
    target.tv_hd0 = null;
    target.tv_kczb0 = null;
    target.tv_kczb1 = null;
    target.tv_jszb0 = null;
    target.tv_jszb1 = null;
    target.viewpage = null;
    target.iv_search = null;
    target.mTvZhibo = null;
  }
}
