/*
 * Sets the 30 view fields of ExerciseActivity from the decor view, or from a given root, and
 * clears them on unbind. Each lookup fails at once with the field's name if the id is absent from
 * the layout or the view has a different type, so a renamed id or a changed view class shows up
 * when the screen opens, not later. unbind can be called only once.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

/**
 * Binds the question screen of ExerciseActivity: toolbar, question and answer views, navigation
 * and timer.
 */
public class ExerciseActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is also the marker that makes a second unbind throw.
   */
  private ExerciseActivity target;

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target) {
    // Without an explicit root the whole window is searched, so the ids must be unique in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseActivity_ViewBinding(ExerciseActivity target, View source) {
    this.target = target;

    // The cast type given to each lookup must match the field's declared type and the view in the
    // layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.icon_back = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'icon_back'", ImageView.class);
    target.tvAddBj = Utils.findRequiredViewAsType(source, R.id.tv_add_bj, "field 'tvAddBj'", TextView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
    // tv_cl is a WebView despite its tv_ prefix, so any change to the layout must keep it a
    // WebView.
    target.tv_cl = Utils.findRequiredViewAsType(source, R.id.tv_cl, "field 'tv_cl'", WebView.class);
    target.rv_daxiaoti = Utils.findRequiredViewAsType(source, R.id.rv_daxiaoti, "field 'rv_daxiaoti'", RecyclerView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    // viewLine is taken as a plain View, with no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // tvTitle1 is also a WebView, not a TextView.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", WebView.class);
    target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
    target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    target.rlBefore = Utils.findRequiredViewAsType(source, R.id.rl_before, "field 'rlBefore'", RelativeLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
    target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvNowNum = Utils.findRequiredViewAsType(source, R.id.tv_now_num, "field 'tvNowNum'", TextView.class);
    target.llAfter = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'llAfter'", LinearLayout.class);
    target.tvExName = Utils.findRequiredViewAsType(source, R.id.tv_ex_name, "field 'tvExName'", TextView.class);
    target.ivLb = Utils.findRequiredViewAsType(source, R.id.iv_lb, "field 'ivLb'", ImageView.class);
    target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivDjs = Utils.findRequiredViewAsType(source, R.id.iv_djs, "field 'ivDjs'", ImageView.class);
    // bar is a plain View like viewLine.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.ed_zgt = Utils.findRequiredViewAsType(source, R.id.ed_zgt, "field 'ed_zgt'", EditText.class);
    // The last two fields are the free-text answer box and the container that holds it.
    target.rl_zhuguan = Utils.findRequiredViewAsType(source, R.id.rl_zhuguan, "field 'rl_zhuguan'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExerciseActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity either.
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to the constructor needs a
    // matching line below.
    target.toolbar = null;
    target.icon_back = null;
    target.tvAddBj = null;
    target.llBack = null;
    target.tv_num = null;
    target.tv_tx = null;
    target.tv_cl = null;
    target.rv_daxiaoti = null;
    target.rvAnswer = null;
    target.viewLine = null;
    target.tvTitle1 = null;
    target.tvMyAnswer = null;
    target.tvRightAnswer = null;
    target.tvAnalysis = null;
    target.rlBefore = null;
    target.tvSubmit = null;
    target.tv_go = null;
    target.tvLast = null;
    target.tvNext = null;
    target.tvAllNum = null;
    target.tvNowNum = null;
    target.llAfter = null;
    target.tvExName = null;
    target.ivLb = null;
    target.ivSc = null;
    target.tvTime = null;
    target.ivDjs = null;
    target.bar = null;
    target.ed_zgt = null;
    target.rl_zhuguan = null;
  }
}
