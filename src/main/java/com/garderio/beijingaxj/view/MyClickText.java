/*
 * Link style for clickable text spans. updateDrawState runs whenever the span is drawn: it first
 * applies the default link paint and then overrides the colour and turns off the underline.
 */
package com.garderio.beijingaxj.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable link span of the agreement dialog (《用户协议》/《隐私政策》): the app's blue, no
 * underline. Subclasses implement onClick.
 */
public abstract class MyClickText extends ClickableSpan {

    public MyClickText(Context context) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#337EF5"));
        ds.setUnderlineText(false);
    }
}
