/*
 * Binds the one TextView field of JIfenExpLainActivity from the window's decor view, or from a
 * given source view. unbind nulls that field after clearing the stored target, and a second call
 * throws.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class JIfenExpLainActivity_ViewBinding implements Unbinder {
  private JIfenExpLainActivity target;

  public JIfenExpLainActivity_ViewBinding(JIfenExpLainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JIfenExpLainActivity_ViewBinding(JIfenExpLainActivity target, View source) {
    this.target = target;

    target.mTextview = Utils.findRequiredViewAsType(source, R.id.textview, "field 'mTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    JIfenExpLainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so the null check above stops any repeat unbind.
    this.target = null;

    target.mTextview = null;
  }
}
