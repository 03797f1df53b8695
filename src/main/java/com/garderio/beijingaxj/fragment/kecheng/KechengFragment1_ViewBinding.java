/*
 * Connects KechengFragment1's four view fields to views looked up by id in the inflated root, and
 * clears them again on unbind. Each findRequiredViewAsType call needs a view with that id and that
 * type in the layout. Renaming an id or changing a widget type therefore means updating both the
 * layout and the matching line here.
 */
package com.garderio.beijingaxj.fragment.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KechengFragment1_ViewBinding implements Unbinder {
  private KechengFragment1 target;

  public KechengFragment1_ViewBinding(KechengFragment1 target, View source) {
    this.target = target;

    target.mKechengListRecycle = Utils.findRequiredViewAsType(source, R.id.kecheng_list_recycle, "field 'mKechengListRecycle'", RecyclerView.class);
    target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
    target.tvkecheng = Utils.findRequiredViewAsType(source, R.id.tv_kecheng, "field 'tvkecheng'", TextView.class);
    target.rv_jjjy = Utils.findRequiredViewAsType(source, R.id.rv_jjjy, "field 'rv_jjjy'", ImageView.class);
  }

  @Override
  public void unbind() {
    KechengFragment1 target = this.target;
    // target is cleared before the fields, so a second unbind throws here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mKechengListRecycle = null;
    target.smart = null;
    target.tvkecheng = null;
    target.rv_jjjy = null;
  }
}
