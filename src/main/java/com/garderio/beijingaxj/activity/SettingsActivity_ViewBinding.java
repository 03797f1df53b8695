/*
 * Binds the settings screen's views into the fields of a SettingsActivity and later clears them
 * again. A constructor looks up each view by its resource id under a root view and stores it in
 * the matching activity field. unbind() then sets every one of those fields back to null. The
 * activity must be laid out before construction, because every lookup here is required. unbind()
 * may run only once per instance.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class SettingsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills; it is set to null by unbind(), and that null is
     * what marks the binding as already cleared.
     */
    private SettingsActivity target;

    /**
     * Uses the window's decor view as the root, so lookups search the whole activity hierarchy;
     * the content view must already be set or the required lookups fail.
     */
    public SettingsActivity_ViewBinding(SettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
        this.target = target;

        // Each Utils lookup fails with an exception when the id is absent (and the AsType form
        // also when the view has another class); the quoted text names the field in that error.
        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
        target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.relCon = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'relCon'", RelativeLayout.class);
        target.rlZhgl = Utils.findRequiredViewAsType(source, R.id.rl_zhgl, "field 'rlZhgl'", RelativeLayout.class);
        target.rlXgmm = Utils.findRequiredViewAsType(source, R.id.rl_xgmm, "field 'rlXgmm'", RelativeLayout.class);
        target.rlGhsjh = Utils.findRequiredViewAsType(source, R.id.rl_ghsjh, "field 'rlGhsjh'", RelativeLayout.class);
        target.rlQqbd = Utils.findRequiredViewAsType(source, R.id.rl_qqbd, "field 'rlQqbd'", RelativeLayout.class);
        target.rlWxbd = Utils.findRequiredViewAsType(source, R.id.rl_wxbd, "field 'rlWxbd'", RelativeLayout.class);
        target.rlQlhc = Utils.findRequiredViewAsType(source, R.id.rl_qlhc, "field 'rlQlhc'", RelativeLayout.class);
        // rlJcgx is fetched as a LinearLayout, so the layout must declare that id with a
        // LinearLayout-compatible view or the typed lookup fails.
        target.rlJcgx = Utils.findRequiredViewAsType(source, R.id.rl_jcgx, "field 'rlJcgx'", LinearLayout.class);
        target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        target.tv_huancun = Utils.findRequiredViewAsType(source, R.id.tv_huancun, "field 'tv_huancun'", TextView.class);
        target.tv_banben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tv_banben'", TextView.class);
        target.iv_kg = Utils.findRequiredViewAsType(source, R.id.iv_kg, "field 'iv_kg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local first, so the activity's fields can still be cleared after
        // this.target is set to null.
        SettingsActivity target = this.target;
        // A second unbind() finds target already null and throws here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to the views, mirroring
        // exactly the set assigned in the constructor.
        target.bar = null;
        target.iconBack = null;
        target.llBack = null;
        target.toolbarSubtitle = null;
        target.imgRight = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.viewLine = null;
        target.relCon = null;
        target.rlZhgl = null;
        target.rlXgmm = null;
        target.rlGhsjh = null;
        target.rlQqbd = null;
        target.rlWxbd = null;
        target.rlQlhc = null;
        target.rlJcgx = null;
        target.tvLogout = null;
        target.tv_huancun = null;
        target.tv_banben = null;
        target.iv_kg = null;
    }
}
