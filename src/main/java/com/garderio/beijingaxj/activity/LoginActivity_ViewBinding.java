/*
 * Connects LoginActivity's view fields to the views of its layout and later releases them. The
 * constructor looks up each id under a source view, by default the activity's window decor view,
 * and assigns the matching field; unbind sets every one of those fields back to null. Both methods
 * must name the same fields, and unbind may run once per binding.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null so a second unbind can be detected.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the whole window, so every view in the activity's layout is
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is not found under source, quoting the field name in the
    // message, so a layout missing any of these ids fails here instead of at first use; the AsType
    // variant also throws when the view is not of the given class.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relCon = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'relCon'", RelativeLayout.class);
    target.ivP = Utils.findRequiredViewAsType(source, R.id.iv_p, "field 'ivP'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivCheckPassword = Utils.findRequiredViewAsType(source, R.id.iv_check_password, "field 'ivCheckPassword'", ImageView.class);
    target.tvToForget = Utils.findRequiredViewAsType(source, R.id.tv_to_forget, "field 'tvToForget'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
    target.ivQq = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'ivQq'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.mIvCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'mIvCheckBox'", ImageView.class);
    target.mTvYhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'mTvYhxy'", TextView.class);
    target.mTvYsxy = Utils.findRequiredViewAsType(source, R.id.tv_ysxy, "field 'mTvYsxy'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, any LoginActivity code that still reads these fields sees null.
    target.bar = null;
    target.iconBack = null;
    target.llBack = null;
    target.toolbarSubtitle = null;
    target.imgRight = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.viewLine = null;
    target.relCon = null;
    target.ivP = null;
    target.etAccount = null;
    target.ivS = null;
    target.etPassword = null;
    target.ivCheckPassword = null;
    target.tvToForget = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.ivQq = null;
    target.ivWx = null;
    target.mIvCheckBox = null;
    target.mTvYhxy = null;
    target.mTvYsxy = null;
  }
}
