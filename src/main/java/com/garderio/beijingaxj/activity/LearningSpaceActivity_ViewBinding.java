/*
 * Binds the eleven view fields of a LearningSpaceActivity (the toolbar parts, the list and the
 * empty view) and clears them again in unbind(). Each lookup is required and throws during
 * construction if the ID is absent from the root view or, for typed fields, if the view is of
 * another class.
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
import com.garderio.beijingaxj.view.NoDataView;

public class LearningSpaceActivity_ViewBinding implements Unbinder {
  private LearningSpaceActivity target;

  /**
   * Searches the decor view, so the activity's layout must be set before ButterKnife.bind(this)
   * creates this binding.
   */
  public LearningSpaceActivity_ViewBinding(LearningSpaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearningSpaceActivity_ViewBinding(LearningSpaceActivity target, View source) {
    this.target = target;

    // bar and viewLine use untyped lookups and stay plain View, so their layout elements may be of
    // any class.
    target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", ImageView.class);
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relCon = Utils.findRequiredViewAsType(source, R.id.rel_con, "field 'relCon'", RelativeLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.nd_nodata = Utils.findRequiredViewAsType(source, R.id.nd_nodata, "field 'nd_nodata'", NoDataView.class);
  }

  @Override
  public void unbind() {
    LearningSpaceActivity target = this.target;
    // A second call finds target already null and throws, so each binding is cleared at most once.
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
    target.recycleView = null;
    target.nd_nodata = null;
  }
}
