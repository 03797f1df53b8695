/*
 * Turns a list of DefinitionInfo into picker rows. The list is copied into an array for bindData,
 * and each row is Android's one-line item. onBindViewHolder writes the definition text and picks
 * one of two colours by the selected flag.
 */
package com.garderio.beijingaxj.data;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garderio.beijingaxj.adapter.CommonArrayAdapter;
import com.garderio.beijingaxj.adapter.ViewHolder;

import java.util.List;

/**
 * Rows of the definition picker: one text line per definition, the selected one highlighted.
 */
public class DefinitionAdapter extends CommonArrayAdapter<DefinitionInfo> {

    public DefinitionAdapter(Context context, List<DefinitionInfo> list) {
        super(context);
        // The copy is made at construction, so later adds or removes on the caller's list don't
        // reach the rows; a null list throws.
        bindData(list.toArray(new DefinitionInfo[0]));
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position) {
        TextView textView = holder.getView(android.R.id.text1);
        textView.setText(datas[position].getDefinitionText());
        textView.setTextColor(datas[position].isSelected() ? Color.parseColor("#ff1d6ff2") : Color.parseColor("#ff2f3742"));
    }

    @Override
    protected int getItemViewId() {
        return android.R.layout.simple_list_item_1;
    }
}
