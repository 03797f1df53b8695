// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A date (android's DatePicker as spinners) and hour and minute (NumberPickers, 24-hour) in a dialog at
 * the bottom of the screen; 确定 delivers them as a Date (seconds are those of the moment the picker was
 * built). type[0..2] shows the date, type[3] the hour, type[4] the minute.
 */
public class TimePickerView {
    private final Dialog dialog;

    /**
     * The library builds this view from a TimePickerBuilder's options; this stub takes the
     * listener and the column flags directly, and reads type[0] to type[4], so the array needs at
     * least five entries.
     */
    public TimePickerView(Context context, final OnTimeSelectListener listener, boolean[] type) {
        final Calendar calendar = Calendar.getInstance();
        final DatePicker date = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        date.setCalendarViewShown(false);
        final NumberPicker hour = number(context, 23, calendar.get(Calendar.HOUR_OF_DAY), type[3]);
        final NumberPicker minute = number(context, 59, calendar.get(Calendar.MINUTE), type[4]);
        // Any one of type[0..2] shows the whole date spinner, where the library shows or hides the
        // year, month and day columns each on its own flag.
        date.setVisibility(type[0] || type[1] || type[2] ? View.VISIBLE : View.GONE);
        final LinearLayout root = PickerDialog.withBar(context, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.set(date.getYear(), date.getMonth(), date.getDayOfMonth(), hour.getValue(), minute.getValue());
                listener.onTimeSelect(calendar.getTime(), v);
                dialog.dismiss();
            }
        });
        LinearLayout row = new LinearLayout(context);
        row.addView(date);
        row.addView(hour);
        row.addView(minute);
        root.addView(row);
        dialog = PickerDialog.atBottom(context, root);
    }

    private static NumberPicker number(Context context, int max, int value, boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        return picker;
    }

    public void show() {
        dialog.show();
    }
}
