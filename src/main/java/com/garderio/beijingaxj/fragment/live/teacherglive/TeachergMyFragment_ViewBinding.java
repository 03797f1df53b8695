/*
 * ButterKnife binding for the fragment's views. The constructor looks up each view by id in the
 * inflated layout and stores it in the fragment's matching field, and unbind clears those fields
 * again. The fragment creates the binding in onCreateView through ButterKnife.bind and releases it
 * in onDestroyView.
 */
package com.garderio.beijingaxj.fragment.live.teacherglive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeachergMyFragment_ViewBinding implements Unbinder {
  private TeachergMyFragment target;

  public TeachergMyFragment_ViewBinding(TeachergMyFragment target, View source) {
    this.target = target;

    // The description string names the field in the error ButterKnife raises when the id is
    // missing from the layout.
    target.teacherg_guanzhu_list = Utils.findRequiredViewAsType(source, R.id.teacherg_guanzhu_list, "field 'teacherg_guanzhu_list'", RecyclerView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTv1'", TextView.class);
    // The underline views are used only as plain View, so the untyped lookup needs no cast.
    target.mV1 = Utils.findRequiredView(source, R.id.v1, "field 'mV1'");
    target.mLl1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'mLl1'", LinearLayout.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTv2'", TextView.class);
    target.mV2 = Utils.findRequiredView(source, R.id.v2, "field 'mV2'");
    target.mLl2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'mLl2'", LinearLayout.class);
    target.mNodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'mNodata'", NoDataView.class);
    target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
    target.mIvAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'mIvAvater'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeachergMyFragment target = this.target;
    // Because target is cleared first, a second call finds null and throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every field is null, so fragment code that runs after the view is
    // destroyed must check before use.
    target.teacherg_guanzhu_list = null;
    target.mTv1 = null;
    target.mV1 = null;
    target.mLl1 = null;
    target.mTv2 = null;
    target.mV2 = null;
    target.mLl2 = null;
    target.mNodata = null;
    target.mSmart = null;
    target.mIvAvater = null;
    target.mTvName = null;
  }
}
