/*
 * Shows one circular question-number cell per ZuotiModel, blue once the question is answered and
 * grey otherwise. A tap on a cell opens ExerciseActivity at that question's num.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.ExerciseActivity;
import com.garderio.beijingaxj.entity.ZuotiModel;

import java.util.List;

public class AdapterAnswerSheetChild extends BaseQuickAdapter<ZuotiModel, BaseViewHolder> {
    public AdapterAnswerSheetChild(@Nullable List<ZuotiModel> data) {
        super(R.layout.adapter_answer_sheet_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuotiModel item) {
        helper.setText(R.id.tv_num, item.getNum());
        // A cell is blue when any of the six option flags is set.
        if (iszt(item)) {
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_blue);
        } else {
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_hui);
        }
        // A non-empty yhda also forces blue, overriding grey. A question that has an answer but no
        // option flag set still shows as done.
        if (item.getYhda() != null && !item.getYhda().equals("")){
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_blue);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // num must parse as an integer, or the tap throws NumberFormatException.
                mContext.startActivity(new Intent(mContext, ExerciseActivity.class).putExtra("index", Integer.parseInt(item.getNum())));
            }
        });
    }

    /**
     * Returns true if at least one of options A to F is selected, and false only when all six are
     * clear.
     */
    public boolean iszt(ZuotiModel item) {
        boolean a = false;
        if (item.isAselect()) {
            a = true;
        }
        if (item.isBselect()) {
            a = true;
        }
        if (item.isCselect()) {
            a = true;
        }
        if (item.isDselect()) {
            a = true;
        }
        if (item.isEselect()) {
            a = true;
        }
        if (item.isFselect()) {
            a = true;
        }
        return a;
    }
}
