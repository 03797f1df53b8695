/*
 * Lists plain strings from the inherited mDatas, each with a selection icon. Only the row whose
 * position equals mSelPosition is marked. getItemView gives the row layout and getViewHolder wraps
 * each inflated row.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garderio.beijingaxj.R;

/**
 * string 选择
 *
 */
public class StringRecycleAdapter extends SelectAdapter<StringRecycleAdapter.StringViewHolder, String> {
    public StringRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public StringViewHolder getViewHolder(View view) {
        return new StringViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StringViewHolder stringViewHolder, int position) {
        stringViewHolder.mTip.setText(mDatas.get(position));
        // Non-selected rows are set back to the normal icon, so a recycled view that was selected
        // before does not keep the selected icon.
        if (position == mSelPosition) {
            stringViewHolder.mIcon.setImageResource(R.drawable.select_icon_selected);
        } else {
            stringViewHolder.mIcon.setImageResource(R.drawable.select_icon_normal);
        }
    }

    @Override
    public int getItemView() {
        return R.layout.item_string;
    }

    /**
     * The fields are package-private so that the ViewBinding class in the same package can assign
     * them.
     */
    static class StringViewHolder extends BaseRecycleAdapter.BaseViewHolder {

        @BindView(R.id.id_string_tip)
        TextView mTip;

        @BindView(R.id.id_string_icon)
        ImageView mIcon;

        StringViewHolder(View itemView) {
            super(itemView);
        }
    }
}
