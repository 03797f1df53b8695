/*
 * Binds the views of ExerciseJiexiActivity's layout into that activity's fields and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root
 * and passes it to the two-argument constructor, which fills each field in turn. A missing id or a
 * view of the wrong class makes binding throw, with the field named in the message. The only state
 * kept is the target reference, which unbind nulls first so that a repeated call fails.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class ExerciseJiexiActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null after unbind, and that null is what the guard in unbind
     * checks.
     */
    private ExerciseJiexiActivity target;

    /**
     * Uses the decor view as the root, so lookups only succeed after the activity's content view
     * has been set.
     */
    public ExerciseJiexiActivity_ViewBinding(ExerciseJiexiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned directly, so each one must be visible from this package; the quoted
     * names appear only in error messages.
     */
    public ExerciseJiexiActivity_ViewBinding(ExerciseJiexiActivity target, View source) {
        this.target = target;

        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
        // The same icon_back id is bound to a field named iconBack here, and the quoted name
        // follows the field, not the id.
        target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        target.ivLb = Utils.findRequiredViewAsType(source, R.id.iv_lb, "field 'ivLb'", ImageView.class);
        target.ivSc = Utils.findRequiredViewAsType(source, R.id.iv_sc, "field 'ivSc'", ImageView.class);
        target.ivDjs = Utils.findRequiredViewAsType(source, R.id.iv_djs, "field 'ivDjs'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.tvExName = Utils.findRequiredViewAsType(source, R.id.tv_ex_name, "field 'tvExName'", TextView.class);
        target.tvNowNum = Utils.findRequiredViewAsType(source, R.id.tv_now_num, "field 'tvNowNum'", TextView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        // tvTitle1, tvRightAnswer, tvAnalysis and tv_cl must be WebViews in the layout, despite
        // the tv prefix, or the typed lookup throws.
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", WebView.class);
        target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
        target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.rlBefore = Utils.findRequiredViewAsType(source, R.id.rl_before, "field 'rlBefore'", RelativeLayout.class);
        target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", WebView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", WebView.class);
        // tvAddBj, bjlayout and tv_biji are the note-related views in this class; each of their
        // ids is required, so the layout must contain all of them.
        target.tvAddBj = Utils.findRequiredViewAsType(source, R.id.tv_add_bj, "field 'tvAddBj'", TextView.class);
        target.llAfter = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'llAfter'", LinearLayout.class);
        target.bjlayout = Utils.findRequiredViewAsType(source, R.id.bjlayout, "field 'bjlayout'", LinearLayout.class);
        target.tv_biji = Utils.findRequiredViewAsType(source, R.id.tv_biji, "field 'tv_biji'", TextView.class);
        target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
        target.tv_cl = Utils.findRequiredViewAsType(source, R.id.tv_cl, "field 'tv_cl'", WebView.class);
        // rv_daxiaoti is looked up last, after the other views, but is still required like the
        // rest.
        target.rv_daxiaoti=Utils.findRequiredViewAsType(source,R.id.rv_daxiaoti,"field 'rv_daxiaoti'",RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Takes a local copy so the fields can be cleared after the stored reference is set to
        // null.
        ExerciseJiexiActivity target = this.target;
        // A repeated unbind finds null here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is set back to null; keep this list in step with the constructor so
        // that no view stays referenced.
        target.bar = null;
        target.iconBack = null;
        target.llBack = null;
        target.ivLb = null;
        target.ivSc = null;
        target.ivDjs = null;
        target.tvTime = null;
        target.toolbar = null;
        target.viewLine = null;
        target.tvExName = null;
        target.tvNowNum = null;
        target.tvAllNum = null;
        target.tvTitle1 = null;
        target.rvAnswer = null;
        target.tvLast = null;
        target.tvNext = null;
        target.tvSubmit = null;
        target.rlBefore = null;
        target.tvMyAnswer = null;
        target.tvRightAnswer = null;
        target.tvAnalysis = null;
        target.tvAddBj = null;
        target.llAfter = null;
        target.bjlayout = null;
        target.tv_biji = null;
        target.tv_tx = null;
        target.tv_cl = null;
        target.rv_daxiaoti=null;
    }
}
