/*
 * Shows one result-coloured question cell per ZuotiModel: blue if answered correctly, red if
 * answered wrongly. For unanswered questions it shows red when tx is "4" or "5" and grey
 * otherwise. Tap handling is left to the owner.
 */
package com.garderio.beijingaxj.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.ZuotiModel;

import java.util.List;

public class AdapterAnswerSheetChild1 extends BaseQuickAdapter<ZuotiModel, BaseViewHolder> {
    public AdapterAnswerSheetChild1(@Nullable List<ZuotiModel> data) {
        super(R.layout.adapter_answer_sheet_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuotiModel item) {
        helper.setText(R.id.tv_num, item.getNum());
        // yhda, sfzq and tx must be non-null; an empty yhda marks the question as unanswered.
        if (!item.getYhda().equals("")) {
            if (item.getSfzq().equals("1")) {
                // 做对
                helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_blue);
            } else {
                // 做错
                helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_hong);
            }
        } else{
            // Unanswered questions of tx "4" or "5" get the same red as wrong answers.
            if (item.getTx().equals("4") || item.getTx().equals("5")) {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_hong);
            } else {
                helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_hui);
            }
        }
    }
}
