/*
 * Looks up the three views MyYyzCardActivity uses by id under a root view and stores them in its
 * fields, and unbind clears them again. No click listeners are installed here, so unbind only
 * nulls fields.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyYyzCardActivity_ViewBinding implements Unbinder {

    private MyYyzCardActivity target;

    @UiThread
    public MyYyzCardActivity_ViewBinding(MyYyzCardActivity target) {
        // The window decor view is the lookup root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyYyzCardActivity_ViewBinding(MyYyzCardActivity target, View source) {
        this.target = target;

        target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
        target.mSmart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mSmart'", SmartRefreshLayout.class);
        target.ll_no_zhengshu = Utils.findRequiredViewAsType(source, R.id.ll_no_zhengshu, "field 'll_no_zhengshu'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyYyzCardActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycle = null;
        target.mSmart = null;
        target.ll_no_zhengshu = null;
    }
}
