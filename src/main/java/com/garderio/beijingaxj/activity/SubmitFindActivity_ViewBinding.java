/*
 * Binds the submit form's views into the fields of a SubmitFindActivity and later releases them.
 * Construction resolves every id under a root view, by default the window's decor view, and writes
 * each result into a field of the activity. unbind() nulls the same fields once. All lookups are
 * mandatory, so the layout must contain every id listed here with a compatible view class before
 * construction.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class SubmitFindActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; non-null between construction and unbind(), and null afterwards, which
     * is how repeated unbinding is detected.
     */
    private SubmitFindActivity target;

    /**
     * Defaults the search root to the decor view, so the activity must already have its content
     * view set when this runs.
     */
    public SubmitFindActivity_ViewBinding(SubmitFindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The caller-supplied source is searched for every id; if any one is missing, the constructor
     * throws and no binding object is returned.
     */
    public SubmitFindActivity_ViewBinding(SubmitFindActivity target, View source) {
        this.target = target;

        // bar and viewLine are kept as plain View because they use the untyped lookup; every other
        // field is checked against the class passed as the last argument.
        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
        target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.ll_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_layout1, "field 'll_layout1'", LinearLayout.class);
        target.ll_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_layout2, "field 'll_layout2'", LinearLayout.class);
        target.ll_layout3 = Utils.findRequiredViewAsType(source, R.id.ll_layout3, "field 'll_layout3'", LinearLayout.class);
        target.ll_layout4 = Utils.findRequiredViewAsType(source, R.id.ll_layout4, "field 'll_layout4'", LinearLayout.class);
        target.ll_layout5 = Utils.findRequiredViewAsType(source, R.id.ll_layout5, "field 'll_layout5'", LinearLayout.class);
        target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
        target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
        target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
        target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.relCon = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'relCon'", RelativeLayout.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        // text_content is resolved as an EditText, so the field is editable input, not a read-only
        // label.
        target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", EditText.class);
        // Two separate RecyclerViews are bound, recycle_image and rv_pic, and each must exist
        // under its own id.
        target.recycle_image = Utils.findRequiredViewAsType(source, R.id.recycle_image, "field 'recycle_image'", RecyclerView.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.rlPic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rlPic'", RelativeLayout.class);
        // vpTalk takes an androidx ViewPager, so the layout must use that class or a subclass for
        // vp_talk.
        target.vpTalk = Utils.findRequiredViewAsType(source, R.id.vp_talk, "field 'vpTalk'", ViewPager.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tv_kjzz1 = Utils.findRequiredViewAsType(source, R.id.tv_kjzz1, "field 'tv_kjzz1'", TextView.class);
        // The field name differs from its id: mllpageView is filled from ll_indicator_container,
        // which is the id the layout must define.
        target.mllpageView = Utils.findRequiredViewAsType(source, R.id.ll_indicator_container, "field 'mllpageView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SubmitFindActivity target = this.target;
        // Calling unbind() again after a successful unbind throws, because target was nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field assigned in the constructor so the activity no longer holds the
        // views; the list must stay in step with the constructor when fields are added or removed.
        target.bar = null;
        target.iconBack = null;
        target.llBack = null;
        target.ll_layout1 = null;
        target.ll_layout2 = null;
        target.ll_layout3 = null;
        target.ll_layout4 = null;
        target.ll_layout5 = null;
        target.toolbarSubtitle = null;
        target.tv_time = null;
        target.imgRight = null;
        target.iv_3 = null;
        target.iv_2 = null;
        target.iv_1 = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.viewLine = null;
        target.relCon = null;
        target.etTitle = null;
        target.textContent = null;
        target.recycle_image = null;
        target.rvPic = null;
        target.rlPic = null;
        target.vpTalk = null;
        target.tvSubmit = null;
        target.tv_kjzz1 = null;
        target.mllpageView = null;
    }
}
