/*
 * Binds WelcomeActoivity's one image view, from the decor view or a given root, when constructed,
 * and nulls it in unbind, which throws IllegalStateException if called a second time.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class WelcomeActoivity_ViewBinding implements Unbinder {
  private WelcomeActoivity target;

  @UiThread
  public WelcomeActoivity_ViewBinding(WelcomeActoivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActoivity_ViewBinding(WelcomeActoivity target, View source) {
    this.target = target;

    // Fails during binding if img_welcome is missing from the layout or is not an ImageView.
    target.imgWelcome = Utils.findRequiredViewAsType(source, R.id.img_welcome, "field 'imgWelcome'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeActoivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is null from here on, so the activity must not use it after unbind.
    target.imgWelcome = null;
  }
}
