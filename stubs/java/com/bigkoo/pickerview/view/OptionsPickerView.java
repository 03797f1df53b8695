// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * Up to three linked columns (NumberPickers) in a dialog at the bottom of the screen: column 2 shows
 * the list of the row picked in column 1, column 3 that of the rows picked in 1 and 2. A custom layout
 * (setLayoutRes) has its columns under the ids options1..3 inside optionspicker and its own confirm
 * button, which calls returnData(); otherwise the picker has a 取消/title/确定 bar.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final View root;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected;
    private final String[] labels;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, int layoutRes, CustomListener customListener,
                             Integer bgColor, String title, String[] labels, int[] selectOptions) {
        this.context = context;
        this.listener = listener;
        this.labels = labels;
        this.selected = selectOptions;
        if (layoutRes != 0) {
            root = LayoutInflater.from(context).inflate(layoutRes, null);
            TextView titleView = find("tvTitle");
            if (titleView != null && title != null) {
                titleView.setText(title);
            }
        } else {
            root = PickerDialog.withBar(context, title, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            });
        }
        if (bgColor != null) {
            root.setBackgroundColor(bgColor);
        }
        ViewGroup row = find("optionspicker");
        if (row == null) {
            row = new LinearLayout(context);
            ((ViewGroup) root).addView(row);
        }
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = wheel(row, "options" + (i + 1));
            wheels[i].setWrapSelectorWheel(false);
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    refresh(column + 1);
                }
            });
        }
        if (customListener != null) {
            customListener.customLayout(root);
        }
        // This is always a Dialog, whereas the library attaches the picker to the activity's decor
        // view unless it is set to be a dialog.
        dialog = PickerDialog.atBottom(context, root);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        refresh(0);
    }

    /** Reports the selected indices to the OnOptionsSelectListener. */
    public void returnData() {
        // Passes root as v and calls a null listener anyway, whereas the library skips a null
        // listener and passes the clicked view.
        listener.onOptionsSelect(selected[0], selected[1], selected[2], root);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    /** Fills the columns from the given one on, each after the selection left of it. */
    private void refresh(int from) {
        for (int i = from; i < 3; i++) {
            List<T> items = null;
            if (i == 0) {
                items = items1;
            } else if (i == 1 && items2 != null && selected[0] < items2.size()) {
                items = items2.get(selected[0]);
            } else if (i == 2 && items3 != null && selected[0] < items3.size() && selected[1] < items3.get(selected[0]).size()) {
                items = items3.get(selected[0]).get(selected[1]);
            }
            fill(i, items);
        }
    }

    private void fill(int column, List<T> items) {
        NumberPicker wheel = wheels[column];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int k = 0; k < texts.length; k++) {
            T item = items.get(k);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[k] = labels[column] == null ? text : text + labels[column];
        }
        selected[column] = Math.min(selected[column], texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(selected[column]);
        wheel.setVisibility(View.VISIBLE);
    }

    /** The NumberPicker under the id name in the layout, or a new one in its place (or added to row). */
    private NumberPicker wheel(ViewGroup row, String name) {
        View view = find(name);
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        NumberPicker wheel = new NumberPicker(context);
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            int index = parent.indexOfChild(view);
            parent.removeView(view);
            parent.addView(wheel, index, view.getLayoutParams());
        } else {
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        return wheel;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(String idName) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        return id == 0 ? null : (V) root.findViewById(id);
    }
}
