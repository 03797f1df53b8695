/*
 * Settings are collected on the Builder and applied in create(), which builds a new dialog with
 * the shared style every time and stores it. Calling show() is left to the caller. A content view
 * must be set before setOnClickListener, getView or create, because all three use it.
 */
package com.garderio.beijingaxj.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.garderio.beijingaxj.R;

/**
 * The app's dialog with its own content view, built through Builder. The Builder keeps the dialog it
 * created, so builder.dismiss()/isShowing() act on it.
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private int gravity = Gravity.CENTER;
        private boolean fullWidth;
        private boolean animation;
        private boolean cancelable = true;
        /**
         * The last dialog made by create(). It stays null until then, so dismiss and isShowing do
         * nothing before the first create.
         */
        private CommonDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder center() {
            gravity = Gravity.CENTER;
            return this;
        }

        public Builder fromBottom() {
            gravity = Gravity.BOTTOM;
            return this;
        }

        public Builder fullWidth() {
            fullWidth = true;
            return this;
        }

        public Builder loadAniamtion() {
            animation = true;
            return this;
        }

        public Builder setView(int layoutResId) {
            // Inflating with no parent drops the layout parameters of the XML root, so the window
            // decides the size unless fullWidth is set.
            view = LayoutInflater.from(context).inflate(layoutResId, null);
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /**
         * Looks the child up in the current content view, so this must come after setView.
         */
        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            getView(viewId).setOnClickListener(listener);
            return this;
        }

        /**
         * Applied to a dialog that already exists as well as kept for the next create.
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return this;
        }

        public View getView(int viewId) {
            return view.findViewById(viewId);
        }

        /**
         * Every call makes a new dialog and replaces the stored one, so dismiss and isShowing
         * afterwards reach only the newest.
         */
        public CommonDialog create() {
            dialog = new CommonDialog(context, R.style.CommonDialogStyle);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            window.setGravity(gravity);
            if (fullWidth) {
                // fullWidth stretches the window to the screen width; otherwise the dialog style
                // decides the width.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Bottom dialogs always get the bottom animation, even without loadAniamtion. Centred
            // ones animate only when loadAniamtion was called.
            if (animation || gravity == Gravity.BOTTOM) {
                window.setWindowAnimations(gravity == Gravity.BOTTOM
                        ? R.style.CommonDialogBottomAnim : R.style.CommonDialogCenterAnim);
            }
            return dialog;
        }

        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}
