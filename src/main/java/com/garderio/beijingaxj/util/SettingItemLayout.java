/*
 * A horizontal row view that inflates its own children and exposes three setters, one each for the
 * icon, the tip text and the value text. The children are looked up once in the constructor, so
 * the setters only work if view_setting_item contains all three ids.
 */
package com.garderio.beijingaxj.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garderio.beijingaxj.R;

/**
 * One row of the push-server list (item_server): left selection icon, tip text, value text.
 */
public class SettingItemLayout extends LinearLayout {

    private ImageView mLeftImage;
    private TextView mTip;
    private TextView mValue;

    public SettingItemLayout(Context context) {
        this(context, null);
    }

    public SettingItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot true adds the inflated views under this layout, so the horizontal
        // orientation and vertical centring set just above lay them out.
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true);
        mLeftImage = (ImageView) findViewById(R.id.setting_item_left);
        mTip = (TextView) findViewById(R.id.setting_item_tip);
        mValue = (TextView) findViewById(R.id.setting_item_value);
    }

    public void setTip(String tip) {
        mTip.setText(tip);
    }

    public void setValue(String value) {
        mValue.setText(value);
    }

    public void setLeftImageResource(int resId) {
        mLeftImage.setImageResource(resId);
    }
}
