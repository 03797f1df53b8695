/*
 * A CardView measured square, with the height taken from the width constraint.
 */
package com.garderio.beijingaxj.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SquareCarView extends CardView {

    public SquareCarView(Context context) {
        super(context);
    }

    public SquareCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Passing the width spec as the height spec makes the height follow the width and drops the
     * parent's height constraint.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 就这样即可实现宽|高相等
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
