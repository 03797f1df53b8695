/*
 * Runs a 60-second countdown on a TextView as soon as it is built, showing the seconds left once
 * per second, then restoring the prompt text, clickability and a grey color.
 */
package com.garderio.beijingaxj.util;

import android.graphics.Color;
import android.widget.TextView;

public class CountDownTimer<T> extends android.os.CountDownTimer{

    private TextView mTextView;

    /**
     * The argument must be a TextView or the cast throws; the view stays unclickable until
     * onFinish.
     */
    public CountDownTimer(T t) {
        super(60*1000, 1000);
        mTextView= (TextView) t;
        mTextView.setClickable(false);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setText(String.format("%s秒", millisUntilFinished/1000));
    }

    @Override
    public void onFinish() {
        mTextView.setText("获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#ff999999"));
    }
}
