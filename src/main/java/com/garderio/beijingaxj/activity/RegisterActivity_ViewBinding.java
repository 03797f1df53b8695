/*
 * Connects each @BindView field of RegisterActivity to its view in the layout and clears them
 * again later. The one-argument constructor searches the activity window's decor view, so the
 * layout must already be set; the two-argument form takes any root view. Every lookup is required:
 * a missing id or a view of the wrong class makes the ButterKnife Utils call throw, and the quoted
 * field name goes into that error. unbind may run once per binding and nulls every field the
 * constructor set.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null afterwards marks the binding as cleared.
   */
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    // bar and viewLine are fetched as plain View, while every other field is cast to the class
    // named in its call.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relCon = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'relCon'", RelativeLayout.class);
    target.ivT = Utils.findRequiredViewAsType(source, R.id.iv_t, "field 'ivT'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.ivP = Utils.findRequiredViewAsType(source, R.id.iv_p, "field 'ivP'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.ivS = Utils.findRequiredViewAsType(source, R.id.iv_s, "field 'ivS'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivCheckPassword = Utils.findRequiredViewAsType(source, R.id.iv_check_password, "field 'ivCheckPassword'", ImageView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.mIvCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'mIvCheckBox'", ImageView.class);
    target.mTvYhxy = Utils.findRequiredViewAsType(source, R.id.tv_yhxy, "field 'mTvYhxy'", TextView.class);
    target.mTvYsxy = Utils.findRequiredViewAsType(source, R.id.tv_ysxy, "field 'mTvYsxy'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and cleared before the views are nulled, so a second unbind
    // hits the null check and throws.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so the activity keeps no view
    // references after unbinding.
    target.bar = null;
    target.iconBack = null;
    target.llBack = null;
    target.toolbarSubtitle = null;
    target.imgRight = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.viewLine = null;
    target.relCon = null;
    target.ivT = null;
    target.etMobile = null;
    target.tvGetCode = null;
    target.ivP = null;
    target.etAccount = null;
    target.ivS = null;
    target.etPassword = null;
    target.ivCheckPassword = null;
    target.tvSure = null;
    target.mIvCheckBox = null;
    target.mTvYhxy = null;
    target.mTvYsxy = null;
  }
}
