/*
 * Binds the views of a home-screen layout to fields of a HomeFragment and sends clicks on fifteen
 * of those views to the fragment's single onViewClicked handler. The constructor looks up each
 * view under a source view and stores it on the target fragment. For every clickable view it
 * attaches a debouncing listener and keeps its own reference to that view. unbind later clears the
 * fragment's fields and removes those listeners, so it must run once, after construction, and
 * never twice.
 */
package com.garderio.beijingaxj.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.view.ShadowLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Implements the ButterKnife Unbinder contract, so the owner keeps the instance returned at bind
 * time and calls unbind when its view hierarchy is torn down.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment being populated. It is set once in the constructor and nulled in unbind,
   * and that null is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Each of these fifteen fields keeps a clickable view so unbind can detach its listener. The
   * fragment's field for the same view is nulled first, so this copy is the only one left at that
   * point.
   */
  private View view7f09042c;

  private View view7f090257;

  private View view7f090480;

  private View view7f09025a;

  private View view7f0905d5;

  private View view7f09042f;

  private View view7f090432;

  private View view7f09049f;

  private View view7f0904a0;

  private View view7f09049e;

  private View view7f0902b6;

  private View view7f09027f;

  private View view7f0904b5;

  private View view7f090422;

  private View view7f0904a1;

  /**
   * Looks up every view under source, not under the fragment. Any required id that is missing, or
   * a view of the wrong type, throws at once with the quoted field description, so a layout change
   * surfaces here rather than as a later null.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.mHomeLiveRecycle = Utils.findRequiredViewAsType(source, R.id.home_live_recycle, "field 'mHomeLiveRecycle'", RecyclerView.class);
    target.home_hot_recycle = Utils.findRequiredViewAsType(source, R.id.home_hot_recycle, "field 'home_hot_recycle'", RecyclerView.class);
    target.ll_no_pxzs = Utils.findRequiredViewAsType(source, R.id.ll_no_pxzs, "field 'll_no_pxzs'", LinearLayout.class);
    target.home_kecheng_reycle = Utils.findRequiredViewAsType(source, R.id.home_kecheng_reycle, "field 'home_kecheng_reycle'", RecyclerView.class);
    target.ll_jpkc = Utils.findRequiredViewAsType(source, R.id.ll_jpkc, "field 'll_jpkc'", LinearLayout.class);
    target.home_new_recycle = Utils.findRequiredViewAsType(source, R.id.home_new_recycle, "field 'home_new_recycle'", RecyclerView.class);
    // mBar is fetched without a cast, so it stays a plain View and the layout may use any view
    // type for it.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    // The same local is reused for each clickable view: it is looked up, cast into the fragment
    // field, kept in a view field for unbind, and then given a listener.
    View view;
    // The description names both the field and the method, so the error text from a failed lookup
    // says the click binding also depends on this id.
    view = Utils.findRequiredView(source, R.id.serch, "field 'mSerch' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws with the field description on a
    // mismatch, so the fragment field is never set to a view of the wrong type.
    target.mSerch = Utils.castView(view, R.id.serch, "field 'mSerch'", ImageView.class);
    view7f09042c = view;
    // DebouncingOnClickListener drops a click that comes too soon after an earlier one. Because
    // every listener here calls target, which is read through the captured constructor parameter,
    // clicks on any bound view reach the fragment only through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler with the clicked view, so the handler itself
        // must tell the views apart, for example by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ld, "field 'mLd' and method 'onViewClicked'");
    target.mLd = Utils.castView(view, R.id.ld, "field 'mLd'", ImageView.class);
    view7f090257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiku, "field 'tiku' and method 'onViewClicked'");
    target.tiku = Utils.castView(view, R.id.tiku, "field 'tiku'", TextView.class);
    view7f090480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lianxijilu, "field 'mLianxijilu' and method 'onViewClicked'");
    target.mLianxijilu = Utils.castView(view, R.id.lianxijilu, "field 'mLianxijilu'", ShadowLinearLayout.class);
    view7f09025a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wodecuoti, "field 'mWodecuoti' and method 'onViewClicked'");
    target.mWodecuoti = Utils.castView(view, R.id.wodecuoti, "field 'mWodecuoti'", ShadowLinearLayout.class);
    view7f0905d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shitibiji, "field 'mShitibiji' and method 'onViewClicked'");
    target.mShitibiji = Utils.castView(view, R.id.shitibiji, "field 'mShitibiji'", ShadowLinearLayout.class);
    view7f09042f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoucangshiti, "field 'mShoucangshiti' and method 'onViewClicked'");
    target.mShoucangshiti = Utils.castView(view, R.id.shoucangshiti, "field 'mShoucangshiti'", ShadowLinearLayout.class);
    view7f090432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain lookups such as this one fill a fragment field but attach no listener and keep no view
    // field, so unbind only nulls them.
    target.tv_jqzb = Utils.findRequiredViewAsType(source, R.id.tv_jqzb, "field 'tv_jqzb'", LinearLayout.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The clickable views are bound in layout-lookup order, not grouped. Each one still follows
    // the same four steps as the search view above.
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'mTv3' and method 'onViewClicked'");
    target.mTv3 = Utils.castView(view, R.id.tv_3, "field 'mTv3'", TextView.class);
    view7f09049f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_33, "field 'mTv33' and method 'onViewClicked'");
    target.mTv33 = Utils.castView(view, R.id.tv_33, "field 'mTv33'", TextView.class);
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'mTv2' and method 'onViewClicked'");
    target.mTv2 = Utils.castView(view, R.id.tv_2, "field 'mTv2'", TextView.class);
    view7f09049e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv_xxkj = Utils.findRequiredViewAsType(source, R.id.rv_xxkj, "field 'rv_xxkj'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lllx, "field 'lllx' and method 'onViewClicked'");
    target.lllx = Utils.castView(view, R.id.lllx, "field 'lllx'", LinearLayout.class);
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gdzx, "field 'llGdzx' and method 'onViewClicked'");
    target.llGdzx = Utils.castView(view, R.id.ll_gdzx, "field 'llGdzx'", LinearLayout.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mTvBanji is bound without a listener, while the neighbouring mTvBanjiGengdui gets one, so
    // only the second view reaches onViewClicked.
    target.mTvBanji = Utils.findRequiredViewAsType(source, R.id.tv_banji, "field 'mTvBanji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_banji_gengdui, "field 'mTvBanjiGengdui' and method 'onViewClicked'");
    target.mTvBanjiGengdui = Utils.castView(view, R.id.tv_banji_gengdui, "field 'mTvBanjiGengdui'", TextView.class);
    view7f0904b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select, "field 'select' and method 'onViewClicked'");
    target.select = Utils.castView(view, R.id.select, "field 'select'", ImageView.class);
    view7f090422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvXxkj = Utils.findRequiredViewAsType(source, R.id.tv_xxkj, "field 'mTvXxkj'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'mTv4' and method 'onViewClicked'");
    target.mTv4 = Utils.castView(view, R.id.tv_4, "field 'mTv4'", TextView.class);
    view7f0904a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHomeHuodongRecycle = Utils.findRequiredViewAsType(source, R.id.home_huodong_recycle, "field 'mHomeHuodongRecycle'", RecyclerView.class);
    // This is the last lookup. If it throws, the listeners set earlier stay attached and no binder
    // is returned to call unbind on.
    target.mTvHdbm = Utils.findRequiredViewAsType(source, R.id.tv_hdbm, "field 'mTvHdbm'", LinearLayout.class);
  }

  /**
   * Cleanup runs in a fixed order: check and clear target, null every fragment field, then detach
   * and drop each clicked view's listener.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call finds target already null and throws instead of dereferencing the cleared view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if detaching a listener fails later, a repeated
    // call still fails fast here.
    this.target = null;

    // All thirty-two bound fields are nulled, clickable or not, so the fragment holds no views of
    // the discarded layout.
    target.mHomeLiveRecycle = null;
    target.home_hot_recycle = null;
    target.ll_no_pxzs = null;
    target.home_kecheng_reycle = null;
    target.ll_jpkc = null;
    target.home_new_recycle = null;
    target.mBar = null;
    target.mSerch = null;
    target.mLd = null;
    target.tiku = null;
    target.mLianxijilu = null;
    target.mWodecuoti = null;
    target.mShitibiji = null;
    target.mShoucangshiti = null;
    target.tv_jqzb = null;
    target.smart = null;
    target.banner = null;
    target.mTv3 = null;
    target.mTv33 = null;
    target.mTv2 = null;
    target.tv_tag = null;
    target.tv_name = null;
    target.rv_xxkj = null;
    target.lllx = null;
    target.llGdzx = null;
    target.mTvBanji = null;
    target.mTvBanjiGengdui = null;
    target.select = null;
    target.mTvXxkj = null;
    target.mTv4 = null;
    target.mHomeHuodongRecycle = null;
    target.mTvHdbm = null;

    // Setting the listener to null removes the anonymous listener, which holds a reference to the
    // fragment, so the view no longer keeps it reachable. The field is then cleared as well.
    view7f09042c.setOnClickListener(null);
    view7f09042c = null;
    view7f090257.setOnClickListener(null);
    view7f090257 = null;
    view7f090480.setOnClickListener(null);
    view7f090480 = null;
    view7f09025a.setOnClickListener(null);
    view7f09025a = null;
    view7f0905d5.setOnClickListener(null);
    view7f0905d5 = null;
    view7f09042f.setOnClickListener(null);
    view7f09042f = null;
    view7f090432.setOnClickListener(null);
    view7f090432 = null;
    view7f09049f.setOnClickListener(null);
    view7f09049f = null;
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f09049e.setOnClickListener(null);
    view7f09049e = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f0904b5.setOnClickListener(null);
    view7f0904b5 = null;
    view7f090422.setOnClickListener(null);
    view7f090422 = null;
    // This is the fifteenth and last pair. Any new clickable binding added to the constructor
    // needs a matching pair here, or its listener stays attached after unbind.
    view7f0904a1.setOnClickListener(null);
    view7f0904a1 = null;
  }
}
