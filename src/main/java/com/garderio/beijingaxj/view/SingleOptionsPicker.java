/*
 * Wraps the library's OptionsPickerView as a bottom picker with one, two or three linked wheel
 * columns. Each constructor stores the item lists and the starting wheel indices in fields. It
 * then calls one getInstance variant, which builds the view with a shared style, a custom layout
 * whose finish button pushes the current wheel positions out, and the lists. A pick travels from
 * the library's OnOptionsSelectListener to the OnPickerOptionsClickListener given to the
 * constructor. The static open helpers build a one-column picker over strings, show it, and turn
 * the picked index into TextView text or a callback value.
 */
package com.garderio.beijingaxj.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garderio.beijingaxj.R;

import java.util.List;

/**
 * Description：单项选择器
 */
public class SingleOptionsPicker<T, S> {

    /**
     * Assigned by whichever getInstance variant the constructor calls, then read by show, dismiss
     * and the finish-button click handler.
     */
    private OptionsPickerView pvOptions;
    private List<T> options1Items;
    /**
     * Second and third wheel data, nested by the first and second wheel positions; the one-column
     * constructors leave both null.
     */
    private List<? extends List<S>> options2Items;
    private List<? extends List<? extends List<S>>> options3Items;
    private OnPickerOptionsClickListener listener;
    private Activity activity;
    /**
     * Starting wheel indices handed to setSelectOptions; they default to 0 and are not updated
     * when the user picks.
     */
    private int options1;
    private int options2;
    private int options3;

    // 单项
    public SingleOptionsPicker(Activity activity, String one, List<T> mPickerViewOne, OnPickerOptionsClickListener listener) {
        // One-column form: the starting index is looked up by value rather than given, and only
        // the first list is stored.
        this.activity = activity;
        this.listener = listener;
        this.options1Items = mPickerViewOne;

        // The flag is cleared on the first match, so a list with duplicates pre-selects the
        // earliest one; if nothing matches, options1 keeps 0. A null one throws
        // NullPointerException at equals, and a null list throws at size().
        boolean ifFor = true;
        for (int i = 0; i < mPickerViewOne.size() && ifFor; i++) {
            // String.equals only matches String elements, so with any other T the search never
            // hits and the first item is selected.
            if (one.equals(mPickerViewOne.get(i))) {
                options1 = i;
                ifFor = false;
            }
        }
        // Builds with layout item_picker_redu and the fixed title text.
        getInstance();
    }

    public SingleOptionsPicker(Activity activity, String title, String one, List<T> mPickerViewOne, OnPickerOptionsClickListener listener) {
        // Same lookup as the constructor above, but the picker gets the caller's title and layout
        // item_picker_redu4.
        this.activity = activity;
        this.listener = listener;
        this.options1Items = mPickerViewOne;

        boolean ifFor = true;
        for (int i = 0; i < mPickerViewOne.size() && ifFor; i++) {
            if (one.equals(mPickerViewOne.get(i))) {
                options1 = i;
                ifFor = false;
            }
        }
        getInstance(title);
    }

    public SingleOptionsPicker(int type, Activity activity, String one, List<T> mPickerViewOne, OnPickerOptionsClickListener listener) {
        // Same lookup again, but the picker is built by getInstance3 with layout
        // item_picker_redu3.
        this.activity = activity;
        this.listener = listener;
        this.options1Items = mPickerViewOne;

        boolean ifFor = true;
        for (int i = 0; i < mPickerViewOne.size() && ifFor; i++) {
            if (one.equals(mPickerViewOne.get(i))) {
                options1 = i;
                ifFor = false;
            }
        }
        getInstance3();
    }

    // 二项联动
    public SingleOptionsPicker(Activity activity,
                               int one,    // 选中第几项
                               int two,    // 选中第几项
                               List<T> mPickerViewOne,
                               List<? extends List<S>> mPickerViewTwo,
                               OnPickerOptionsClickListener listener) {
        // The indices are taken as given, with no range check; getInstance2 wires only two
        // columns, and options3 stays 0.
        this.activity = activity;
        this.listener = listener;
        this.options1 = one;
        this.options2 = two;
        this.options1Items = mPickerViewOne;
        this.options2Items = mPickerViewTwo;
        getInstance2();
    }

    // 三项联动
    public SingleOptionsPicker(Activity activity,
                               int one,    // 选中第几项
                               int two,    // 选中第几项
                               int three,    // 选中第几项
                               List<T> mPickerViewOne,
                               List<? extends List<S>> mPickerViewTwo,
                               List<? extends List<? extends List<S>>> mPickerViewThree,
                               OnPickerOptionsClickListener listener) {
        // Three-column form; it shares getInstance() with the first one-column constructor, so it
        // also gets layout item_picker_redu.
        this.activity = activity;
        this.listener = listener;
        this.options1 = one;
        this.options2 = two;
        this.options3 = three;
        this.options1Items = mPickerViewOne;
        this.options2Items = mPickerViewTwo;
        this.options3Items = mPickerViewThree;
        getInstance();
    }


    // 三级
    private OptionsPickerView getInstance() {
        // The callback's parameters shadow the fields of the same names, so they carry the wheel
        // positions at pick time, not the starting ones.
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A null listener makes a pick do nothing instead of throwing.
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2, options3, v);
                }
            }
        })
                .setDividerColor(Color.parseColor("#BBBBBB"))
                .setBgColor(Color.parseColor("#F5F5F5"))
                .setLineSpacingMultiplier(1.8F)//设置两横线上下间隔
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中文本的颜色值
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setTitleText("标题文字")
                .setSelectOptions(options1, options2, options3)
                .setLayoutRes(R.layout.item_picker_redu, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The layout must contain a view with id tv_finish; otherwise findViewById
                        // returns null and the next call throws.
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the current wheel positions to the select
                                // listener above, and calling it before dismiss delivers the
                                // result first.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        // The lists are attached after build; with the one-column constructors the two null lists
        // are passed in as well.
        pvOptions.setPicker(options1Items, options2Items, options3Items);

        return pvOptions;
    }

    // 三级 带标题
    private OptionsPickerView getInstance(String title) {
        // Same as getInstance() except that the title comes from the argument and the layout is
        // item_picker_redu4.
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2, options3, v);
                }
            }
        })
                .setDividerColor(Color.parseColor("#BBBBBB"))
                .setBgColor(Color.parseColor("#F5F5F5"))
                .setLineSpacingMultiplier(1.8F)//设置两横线上下间隔
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中文本的颜色值
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setTitleText(title)
                .setSelectOptions(options1, options2, options3)
                .setLayoutRes(R.layout.item_picker_redu4, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);

        return pvOptions;
    }

    // 三级 带确定按钮
    private OptionsPickerView getInstance3() {
        // Same as getInstance() except for layout item_picker_redu3.
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2, options3, v);
                }
            }
        })
                .setDividerColor(Color.parseColor("#BBBBBB"))
                .setBgColor(Color.parseColor("#F5F5F5"))
                .setLineSpacingMultiplier(1.8F)//设置两横线上下间隔
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中文本的颜色值
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setTitleText("标题文字")
                .setSelectOptions(options1, options2, options3)
                .setLayoutRes(R.layout.item_picker_redu3, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvOptions.setPicker(options1Items, options2Items, options3Items);

        return pvOptions;
    }

    // 两级
    private OptionsPickerView getInstance2() {
        // Two-column build: there is no setLabels call, and both the selection and the data cover
        // only two wheels.
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (listener != null) {
                    listener.onOptionsSelect(options1, options2, options3, v);
                }
            }
        })
                .setDividerColor(Color.parseColor("#BBBBBB"))
                .setBgColor(Color.parseColor("#F5F5F5"))
                .setLineSpacingMultiplier(1.8F)//设置两横线上下间隔
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中文本的颜色值
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setTitleText("标题文字")
                .setSelectOptions(options1, options2)
                .setLayoutRes(R.layout.item_picker_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        pvOptions.setPicker(options1Items, options2Items);

        return pvOptions;
    }

    // type: 1 年龄, 2 身高, 3 体重
    public static void openOptionsPicker(Activity activity, List<String> list, int type, TextView textView) {
        // The shown text doubles as the value to pre-select, so it only works when a list entry is
        // spelled exactly like it.
        String oneValue = textView.getText().toString();
        new SingleOptionsPicker<>(activity, oneValue, list, new OnPickerOptionsClickListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The text is built from the index, not from the list entry. Index 5 gives "5岁"
                // for type 1, "85CM" for type 2 (5 + 80 is added as numbers before the string
                // joins) and "35KG" for type 3. Any other type leaves the text unchanged.
                if (type == 1) {
                    textView.setText(options1 + "岁");
                } else if (type == 2) {
                    textView.setText(options1 + 80 + "CM");
                } else if (type == 3) {
                    textView.setText(options1 + 30 + "KG");
                }
            }
        }).show();
    }

    /**
     * Receives the picked list entry as text.
     */
    public interface onReduListener {
        void reduClick(String value);
    }

    /**
     * Receives the picked index rather than the entry.
     */
    public interface onHomeReduListener {
        void reduClick(int value);
    }

    public static void openOptionsPicker(Activity activity, List<String> list, int type, TextView textView, onReduListener reduListener) {
        // Pre-selects the entry equal to the TextView text, as in the overload above.
        String oneValue = textView.getText().toString();
        new SingleOptionsPicker<>(activity, oneValue, list, new OnPickerOptionsClickListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // reduListener is called without a null check, so it must not be null; it gets the
                // list entry at the picked index.
                reduListener.reduClick(list.get(options1));
            }
        }).show();
    }

    public static void openHomePptionsPicker(Activity activity, String title, List<String> list, onHomeReduListener reduListener) {
        // list.get(0) makes the first entry the starting value, so the wheel opens at index 0; an
        // empty list throws IndexOutOfBoundsException here.
        new SingleOptionsPicker<>(activity, title, list.get(0), list, new OnPickerOptionsClickListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                reduListener.reduClick(options1);
            }
        }).show();
    }

    public static void openOptionsPicker(Activity activity, List<String> list, int type, String oneValue, onReduListener reduListener) {
        // The leading 1 picks the constructor that builds with layout item_picker_redu3, and the
        // starting value comes straight from oneValue instead of a TextView.
        new SingleOptionsPicker<>(1, activity, oneValue, list, new OnPickerOptionsClickListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                reduListener.reduClick(list.get(options1));
            }
        }).show();
    }

    public void show() {
        // Guards against a null view and only calls show on a picker that is not already showing.
        if (null != pvOptions && !pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    public void dismiss() {
        // Only dismisses a picker that is showing; a null view is ignored.
        if (null != pvOptions && pvOptions.isShowing()) {
            pvOptions.dismiss();
        }
    }

    /**
     * Shared callback for every constructor; the indices are wheel positions in the lists given to
     * the picker.
     */
    public interface OnPickerOptionsClickListener {
        void onOptionsSelect(int option1, int option2, int option3, View v);
    }
}
