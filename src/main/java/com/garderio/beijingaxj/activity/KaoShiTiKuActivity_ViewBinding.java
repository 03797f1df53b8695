/*
 * Binds and clears the single mFragment field of a KaoShiTiKuActivity. The lookup throws if
 * R.id.fragment is missing or is not a FrameLayout, and a second unbind() throws because the first
 * one nulls target.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class KaoShiTiKuActivity_ViewBinding implements Unbinder {
  private KaoShiTiKuActivity target;

  public KaoShiTiKuActivity_ViewBinding(KaoShiTiKuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaoShiTiKuActivity_ViewBinding(KaoShiTiKuActivity target, View source) {
    this.target = target;

    target.mFragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'mFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    KaoShiTiKuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragment = null;
  }
}
