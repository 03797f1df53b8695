/*
 * Binds FinishExerciseActivity's view fields by finding each id in a source view and casting it to
 * the field's type, and clears them again in unbind. It can only find views that are already in
 * the layout, and unbind may run only once per instance.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class FinishExerciseActivity_ViewBinding implements Unbinder {
  private FinishExerciseActivity target;

  /**
   * Uses the window's decor view as the source, so any view in the activity's content can be
   * found.
   */
  public FinishExerciseActivity_ViewBinding(FinishExerciseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FinishExerciseActivity_ViewBinding(FinishExerciseActivity target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing and names the field in its message, so a
    // layout without one of these ids fails at bind time rather than on first use.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    // The AsType variant also casts, and fails if the view it finds is not an ImageView.
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relCon = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'relCon'", RelativeLayout.class);
    target.tvTrueNum = Utils.findRequiredViewAsType(source, R.id.tv_true_num, "field 'tvTrueNum'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tv_check_all, "field 'tvCheckAll'", TextView.class);
    target.tvCheckError = Utils.findRequiredViewAsType(source, R.id.tv_check_error, "field 'tvCheckError'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw instead of nulling the fields again. After
   * this call every bound field is null.
   */
  @Override
  public void unbind() {
    FinishExerciseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bar = null;
    target.iconBack = null;
    target.llBack = null;
    target.toolbarSubtitle = null;
    target.imgRight = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.viewLine = null;
    target.relCon = null;
    target.tvTrueNum = null;
    target.tvAllNum = null;
    target.tvTime = null;
    target.rv = null;
    target.tvCheckAll = null;
    target.tvCheckError = null;
  }
}
