/*
 * Finds each view that ExerciseCuoTiActivity's layout must contain and writes it straight into the
 * activity's matching fields, then clears those fields on unbind. The one-argument constructor
 * uses the window's decor view as the search root and passes it to the two-argument constructor,
 * which does all the lookups in order. A missing id, or a view of the wrong class, stops binding
 * with an exception that names the field. The target reference is the only state kept, and it
 * serves as a one-shot guard: unbind can run once, and a second call throws.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class ExerciseCuoTiActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; the constructor sets it and unbind sets it back to null,
     * so null here means the bindings were already cleared.
     */
    private ExerciseCuoTiActivity target;

    /**
     * Searches the whole window, so the ids below can only be found once the activity's content
     * view is attached to it.
     */
    public ExerciseCuoTiActivity_ViewBinding(ExerciseCuoTiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source for an id; the quoted string is only used to name the field in
     * the exception thrown when the view is absent.
     */
    public ExerciseCuoTiActivity_ViewBinding(ExerciseCuoTiActivity target, View source) {
        this.target = target;

        // bar is kept as a plain View, like viewLine further down, so no class check is made for
        // it, unlike the typed lookups.
        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
        target.icon_back = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'icon_back'", ImageView.class);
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
        // Although it is named like a text view, tvTitle1 is bound as a WebView, as are
        // tvRightAnswer, tvAnalysis and tv_cl, so the layout must hold WebViews at these ids or
        // the type check fails.
        target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", WebView.class);
        target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
        // rv_daxiaoti is a second RecyclerView beside rvAnswer, and both ids are required.
        target.rv_daxiaoti=Utils.findRequiredViewAsType(source,R.id.rv_daxiaoti,"field 'rv_daxiaoti'",RecyclerView.class);
        target.tvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'tvLast'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.tv_go = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tv_go'", TextView.class);
        target.rlBefore = Utils.findRequiredViewAsType(source, R.id.rl_before, "field 'rlBefore'", RelativeLayout.class);
        target.tvMyAnswer = Utils.findRequiredViewAsType(source, R.id.tv_my_answer, "field 'tvMyAnswer'", TextView.class);
        target.tvRightAnswer = Utils.findRequiredViewAsType(source, R.id.tv_right_answer, "field 'tvRightAnswer'", WebView.class);
        target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tvAnalysis'", WebView.class);
        target.tv_tx = Utils.findRequiredViewAsType(source, R.id.tv_tx, "field 'tv_tx'", TextView.class);
        target.tv_cl = Utils.findRequiredViewAsType(source, R.id.tv_cl, "field 'tv_cl'", WebView.class);
        target.rl_zhuguan = Utils.findRequiredViewAsType(source, R.id.rl_zhuguan, "field 'rl_zhuguan'", RelativeLayout.class);
        // ed_zgt is the only editable field bound in this class.
        target.ed_zgt = Utils.findRequiredViewAsType(source, R.id.ed_zgt, "field 'ed_zgt'", EditText.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_tijiao = Utils.findRequiredViewAsType(source, R.id.tv_tijiao, "field 'tv_tijiao'", TextView.class);

        target.ll_biji = Utils.findRequiredViewAsType(source, R.id.ll_biji, "field 'll_biji'", LinearLayout.class);
        target.llAfter = Utils.findRequiredViewAsType(source, R.id.ll_after, "field 'llAfter'", LinearLayout.class);

        // These three fields use m-prefixed names while their ids keep the tv_ prefix, so an error
        // names the field in the quoted string, not the id.
        target.mTvBiji = Utils.findRequiredViewAsType(source, R.id.tv_biji, "field 'mTvBiji'", TextView.class);
        target.mTvXgbiji = Utils.findRequiredViewAsType(source, R.id.tv_xgbiji, "field 'mTvXgbiji'", TextView.class);
        target.mTvScbiji = Utils.findRequiredViewAsType(source, R.id.tv_scbiji, "field 'mTvScbiji'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before nulling the field, so the view fields can still be
        // cleared after the guard is reset.
        ExerciseCuoTiActivity target = this.target;
        // Throws on a second call, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views; any field added to the
        // constructor needs a matching line here, or that view stays referenced after unbind.
        target.bar = null;
        target.icon_back = null;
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
        target.rv_daxiaoti=null;

        target.tvLast = null;
        target.tvNext = null;
        target.tvSubmit = null;
        target.tv_go = null;
        target.rlBefore = null;
        target.tvMyAnswer = null;
        target.tvRightAnswer = null;
        target.tvAnalysis = null;
        target.tv_tx = null;
        target.tv_cl = null;
        target.rl_zhuguan = null;
        target.ed_zgt = null;
        target.tv_num = null;
        target.tv_tijiao = null;
        target.ll_biji = null;
        target.llAfter = null;


        target.mTvBiji = null;
        target.mTvXgbiji = null;
        target.mTvScbiji = null;
    }
}
