/*
 * Sets CardSelectActivity's three RecyclerViews and its submit TextView from the decor view, or
 * from a given root, and clears them again. Unbinding works once, and after it the activity holds
 * no references to these views.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

/**
 * Binds the three lists and the submit button of CardSelectActivity.
 */
public class CardSelectActivity_ViewBinding implements Unbinder {
  private CardSelectActivity target;

  @UiThread
  public CardSelectActivity_ViewBinding(CardSelectActivity target) {
    // With no root given, the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardSelectActivity_ViewBinding(CardSelectActivity target, View source) {
    this.target = target;

    target.mSelectRecycle = Utils.findRequiredViewAsType(source, R.id.select_recycle, "field 'mSelectRecycle'", RecyclerView.class);
    target.mTopRecycle = Utils.findRequiredViewAsType(source, R.id.top_recycle, "field 'mTopRecycle'", RecyclerView.class);
    target.mBottomRecycle = Utils.findRequiredViewAsType(source, R.id.bottom_recycle, "field 'mBottomRecycle'", RecyclerView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    CardSelectActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the four fields drops the views along with their layout.
    target.mSelectRecycle = null;
    target.mTopRecycle = null;
    target.mBottomRecycle = null;
    target.tv_submit = null;
  }
}
