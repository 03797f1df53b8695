/*
 * Binds the views of a WebViewActivity layout to the activity's fields, and clears them again
 * later. The one-argument constructor uses the window's decor view as the search root and passes
 * it to the two-argument constructor. That constructor looks up each id with Butter Knife's
 * required-view helpers, so a missing id or a wrong view type fails during binding rather than on
 * first use. Call unbind at most once after binding, because a second call throws
 * IllegalStateException.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, which marks the bindings as released.
   */
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // bar and view_line are bound with findRequiredView because their fields are plain View. The
    // other ids go through findRequiredViewAsType, which also checks the class.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
    target.mIconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'mIconBack'", ImageView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mToolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'mToolbarSubtitle'", TextView.class);
    target.mImgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'mImgRight'", ImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", RelativeLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mTvNoNet = Utils.findRequiredViewAsType(source, R.id.tv_no_net, "field 'mTvNoNet'", TextView.class);
    target.mTvFlush = Utils.findRequiredViewAsType(source, R.id.tv_flush, "field 'mTvFlush'", TextView.class);
    target.mTvFinsh = Utils.findRequiredViewAsType(source, R.id.tv_finsh, "field 'mTvFinsh'", TextView.class);
    target.mLlNoNet = Utils.findRequiredViewAsType(source, R.id.ll_no_net, "field 'mLlNoNet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // The target is read and cleared before the fields are nulled, so a repeated call fails fast
    // instead of nulling twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code that still touches them must
    // run before unbind.
    target.mBar = null;
    target.mWebview = null;
    target.mIconBack = null;
    target.mLlBack = null;
    target.mToolbarSubtitle = null;
    target.mImgRight = null;
    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mViewLine = null;
    target.mTvNoNet = null;
    target.mTvFlush = null;
    target.mTvFinsh = null;
    target.mLlNoNet = null;
  }
}
