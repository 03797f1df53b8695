/*
 * Binds the views of a WxAliPayActivity layout to its fields, using either the decor view or a
 * given root. Each lookup uses Butter Knife's required-view helpers, so a missing id or wrong view
 * type throws during binding. unbind nulls every field once and throws IllegalStateException on a
 * repeat call.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class WxAliPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound; unbind sets it to null, which marks the bindings as released.
   */
  private WxAliPayActivity target;

  @UiThread
  public WxAliPayActivity_ViewBinding(WxAliPayActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WxAliPayActivity_ViewBinding(WxAliPayActivity target, View source) {
    this.target = target;

    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    // The three row and icon pairs bound here are what WxAliPayActivity's initLogic puts into its
    // selection lists.
    target.mIvXz1 = Utils.findRequiredViewAsType(source, R.id.iv_xz1, "field 'mIvXz1'", ImageView.class);
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mLl1'", LinearLayout.class);
    target.mIvXz2 = Utils.findRequiredViewAsType(source, R.id.iv_xz2, "field 'mIvXz2'", ImageView.class);
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
    target.mIvXz3 = Utils.findRequiredViewAsType(source, R.id.iv_xz3, "field 'mIvXz3'", ImageView.class);
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'mLl3'", LinearLayout.class);
    target.tv_click = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tv_click'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WxAliPayActivity target = this.target;
    // This guard makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them must run
    // before unbind.
    target.mBar = null;
    target.mIvXz1 = null;
    target.mLl1 = null;
    target.mIvXz2 = null;
    target.mLl2 = null;
    target.mIvXz3 = null;
    target.mLl3 = null;
    target.tv_click = null;
    target.tv_price = null;
  }
}
