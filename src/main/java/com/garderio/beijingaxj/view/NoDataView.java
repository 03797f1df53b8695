/*
 * A full-size, centred vertical layout with an opaque page background and a single grey 14sp
 * label. It is built in code, so it needs no layout file.
 */
package com.garderio.beijingaxj.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Empty-state placeholder of the lists ("暂无数据"); the screens only toggle its visibility, so it
 * covers the list it stands over.
 */
public class NoDataView extends LinearLayout {

    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(com.garderio.beijingaxj.R.color.page_bg);
        // Because it is clickable it takes the touches, so while it is shown taps never reach the
        // list underneath. Its opaque background hides that list's rows.
        setClickable(true);
        TextView textView = new TextView(context);
        textView.setText("暂无数据");
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(14);
        addView(textView);
    }
}
