/*
 * Connects the fragment's fields to views in its layout and sends clicks on six of them to
 * onViewClicked. The constructor looks up each view by id and casts it to the field's type. For
 * each clickable view it also keeps the view in its own field and attaches a debouncing listener.
 * unbind clears the fragment's fields, removes those listeners and drops the kept views, and it
 * can succeed only once per instance.
 */
package com.garderio.beijingaxj.fragment.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class KechengFragment2_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private KechengFragment2 target;

  /**
   * The view fields keep the clickable views so that unbind can detach their listeners after the
   * fragment's fields are cleared.
   */
  private View view7f0905d6;

  private View view7f0905e9;

  private View view7f09042e;

  private View view7f09024c;

  private View view7f0905e5;

  private View view7f0902d6;

  public KechengFragment2_ViewBinding(final KechengFragment2 target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field when the id is missing from source or the
    // view has another type, so a layout mismatch shows up here.
    target.rlFastExercise = Utils.findRequiredViewAsType(source, R.id.rl_fast_exercise, "field 'rlFastExercise'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wodekecheng, "field 'mWodekecheng' and method 'onViewClicked'");
    target.mWodekecheng = Utils.castView(view, R.id.wodekecheng, "field 'mWodekecheng'", TextView.class);
    view7f0905d6 = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still pending, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuanxiangzhineng, "field 'mZhuanxiangzhineng' and method 'onViewClicked'");
    target.mZhuanxiangzhineng = Utils.castView(view, R.id.zhuanxiangzhineng, "field 'mZhuanxiangzhineng'", RelativeLayout.class);
    view7f0905e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shijuanku, "field 'mShijuanku' and method 'onViewClicked'");
    target.mShijuanku = Utils.castView(view, R.id.shijuanku, "field 'mShijuanku'", RelativeLayout.class);
    view7f09042e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.kuaisulianxi, "field 'mKuaisulianxi' and method 'onViewClicked'");
    target.mKuaisulianxi = Utils.castView(view, R.id.kuaisulianxi, "field 'mKuaisulianxi'", ImageView.class);
    view7f09024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhenshikaoshi, "field 'mZhenshikaoshi' and method 'onViewClicked'");
    target.mZhenshikaoshi = Utils.castView(view, R.id.zhenshikaoshi, "field 'mZhenshikaoshi'", RelativeLayout.class);
    view7f0905e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.monikaoshi, "field 'monikaoshi' and method 'onViewClicked'");
    target.monikaoshi = Utils.castView(view, R.id.monikaoshi, "field 'monikaoshi'", RelativeLayout.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_selemulu = Utils.findRequiredViewAsType(source, R.id.tv_selemulu, "field 'tv_selemulu'", TextView.class);
  }

  @Override
  public void unbind() {
    KechengFragment2 target = this.target;
    // Guards against a second unbind; target is nulled right after, so any later call fails this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFastExercise = null;
    target.mWodekecheng = null;
    target.mZhuanxiangzhineng = null;
    target.mShijuanku = null;
    target.mKuaisulianxi = null;
    target.mZhenshikaoshi = null;
    target.monikaoshi = null;
    target.tv_selemulu = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners, which capture target.
    view7f0905d6.setOnClickListener(null);
    view7f0905d6 = null;
    view7f0905e9.setOnClickListener(null);
    view7f0905e9 = null;
    view7f09042e.setOnClickListener(null);
    view7f09042e = null;
    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f0905e5.setOnClickListener(null);
    view7f0905e5 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
  }
}
