/*
 * Connects MyQrActivity's annotated fields and its onViewClicked handler to views found in the
 * activity's window. The constructor looks up each view by id and stores it in the target's field.
 * For the three clickable images it installs a debouncing listener that forwards to onViewClicked,
 * and it keeps those three views here so unbind can detach their listeners. unbind reverses this
 * work once, clearing the fields and listeners and dropping the target.
 */
package com.garderio.beijingaxj.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garderio.beijingaxj.R;

public class MyQrActivity_ViewBinding implements Unbinder {
    private MyQrActivity target;

    private View imgBackView;
    private View imgQrCodeView;
    private View imgShareView;

    @UiThread
    public MyQrActivity_ViewBinding(MyQrActivity target) {
        // Uses the window's decor view as the root for every id lookup, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyQrActivity_ViewBinding(final MyQrActivity target, View source) {
        this.target = target;

        target.bar = Utils.findRequiredView(source, R.id.bar, "field 'bar'");
        View view;
        // findRequiredView fails with the given description if the id is absent, so a layout
        // missing any bound id stops construction.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_qr_code, "field 'imgQrCode' and method 'onViewClicked'");
        target.imgQrCode = Utils.castView(view, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
        imgQrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
        target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
        imgShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyQrActivity target = this.target;
        // A second unbind throws because target was nulled by the first. Setting it to null before
        // the fields are cleared is what makes this check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bar = null;
        target.imgBack = null;
        target.imgQrCode = null;
        target.imgShare = null;
        target.llShare = null;

        // Listeners are removed through the views stored here, since the target's fields were just
        // cleared and can no longer reach them.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        imgQrCodeView.setOnClickListener(null);
        imgQrCodeView = null;
        imgShareView.setOnClickListener(null);
        imgShareView = null;
    }
}
