/*
 * A full-width, wrap-height popup showing one message. ok() dismisses first and only then runs the
 * optional action, so that action always runs with this popup already closed.
 */
package com.garderio.beijingaxj.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;

/**
 * Tip with one OK button (popup_single_btn). ok() closes it and runs the confirm action, if any.
 */
public class SingleBtnPopup extends PopupWindow {
    TextView mTip;
    Button mOk;
    private Runnable mOnOk;

    public SingleBtnPopup(Context context, String tip, Runnable onOk) {
        // The final true makes the window focusable, so it takes touch and key input and the back
        // key closes it. getContentView() is only available after this call, so binding comes
        // next.
        super(LayoutInflater.from(context).inflate(R.layout.popup_single_btn, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ButterKnife.bind(this, getContentView());
        mTip.setText(tip);
        mOnOk = onOk;
    }

    void ok() {
        dismiss();
        if (mOnOk != null) {
            mOnOk.run();
        }
    }
}
