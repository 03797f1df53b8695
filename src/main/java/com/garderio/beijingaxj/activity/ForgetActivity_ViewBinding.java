/*
 * Binds views from a screen with mobile, account and password inputs into ForgetActivity's fields,
 * and clears them again. The two-argument constructor finds each view by resource id under a
 * source view and stores it in the matching field, casting where the field has a view type. The
 * one-argument constructor uses the activity window's decor view as that source. unbind drops its
 * own target reference first and then nulls every field, so it works once per binding.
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

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private ForgetActivity target;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // The decor view is the window's root, so an id anywhere in the content set by setContentView
    // can be found; lookups that run before that content exists fail.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(ForgetActivity target, View source) {
    this.target = target;

    // bar and viewLine are stored as plain View, so no type check is made. The other lookups also
    // check the class, and the quoted field name goes into the error raised for a missing or
    // wrongly typed view.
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
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local so its fields can still be cleared after this.target is nulled.
    ForgetActivity target = this.target;
    // A second unbind on the same binding throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity release its old view hierarchy; any later use of these
    // fields in ForgetActivity sees null.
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
    target.tv_tag = null;
  }
}
