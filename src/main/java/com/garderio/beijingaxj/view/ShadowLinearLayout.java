/*
 * Sizes are given in dp and multiplied by the screen density, so the 6 and 4 below become 12 and 8
 * pixels on a density-2 screen.
 */
package com.garderio.beijingaxj.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout drawn as a card with a shadow (home page shortcut tiles): a white rounded background
 * when the layout gives none, and an elevation.
 */
public class ShadowLinearLayout extends LinearLayout {

    public ShadowLinearLayout(Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // The super constructor has already applied any background from the XML, so a background
        // set in the layout is kept and only a missing one is replaced.
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(6 * density);
            setBackground(background);
        }
        // The shadow follows the background's outline, which is why the rounded background matters
        // for how the card looks.
        setElevation(4 * density);
    }
}
