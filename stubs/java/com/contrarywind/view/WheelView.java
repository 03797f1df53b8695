// Stand-in for the wheel view of Android-PickerView 4.x (com.contrarywind, not served by any registry): only what this app needs.
// The picker layouts (optionspicker / options1..3) may declare it; it is android's NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
