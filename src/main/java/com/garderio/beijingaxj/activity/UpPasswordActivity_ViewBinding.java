/*
 * Sets UpPasswordActivity's 12 form views from the decor view, or from a given root, and clears
 * them on unbind. Each lookup throws with the field's name when the id is missing or the view has
 * a different type. Unbinding works once.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

/**
 * Binds the password form of UpPasswordActivity.
 */
public class UpPasswordActivity_ViewBinding implements Unbinder {
  private UpPasswordActivity target;

  @UiThread
  public UpPasswordActivity_ViewBinding(UpPasswordActivity target) {
    // Without a root the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpPasswordActivity_ViewBinding(UpPasswordActivity target, View source) {
    this.target = target;

    // mBar is a plain View, with no type check.
    target.mBar = Utils.findRequiredView(source, R.id.bar, "field 'mBar'");
    // Despite its name, tv_fanhui must be an ImageView.
    target.tv_fanhui = Utils.findRequiredViewAsType(source, R.id.tv_fanhui, "field 'tv_fanhui'", ImageView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    // mImgVi and mImgVi1 are ImageViews placed beside the first two password fields.
    target.mImgVi = Utils.findRequiredViewAsType(source, R.id.img_vi, "field 'mImgVi'", ImageView.class);
    target.mTvTypePs = Utils.findRequiredViewAsType(source, R.id.tv_type_ps, "field 'mTvTypePs'", TextView.class);
    target.mEtPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mEtPassword1'", EditText.class);
    target.mImgVi1 = Utils.findRequiredViewAsType(source, R.id.img_vi1, "field 'mImgVi1'", ImageView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvToRegister = Utils.findRequiredViewAsType(source, R.id.tv_to_register, "field 'mTvToRegister'", TextView.class);
    target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
    target.mTvToForget = Utils.findRequiredViewAsType(source, R.id.tv_to_forget, "field 'mTvToForget'", TextView.class);
    // The login button is bound as a TextView, so the layout may use any TextView subclass for it.
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
  }

  @Override
  public void unbind() {
    UpPasswordActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 12 fields set in the constructor are nulled, so the activity keeps no views after
    // unbind.
    target.mBar = null;
    target.tv_fanhui = null;
    target.mEtPassword = null;
    target.mImgVi = null;
    target.mTvTypePs = null;
    target.mEtPassword1 = null;
    target.mImgVi1 = null;
    target.mEtPhone = null;
    target.mTvToRegister = null;
    target.et_password2 = null;
    target.mTvToForget = null;
    target.mBtnLogin = null;
  }
}
