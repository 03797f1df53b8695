/*
 * Binds a list of AnswerSheetInfo entries to rows of the adapter_answer_sheet layout through
 * BaseQuickAdapter, which inflates each row and calls convert for each bound item.
 */
package com.garderio.beijingaxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.AnswerSheetInfo;

import java.util.List;

public class MyCardYyzAdapter extends BaseQuickAdapter<AnswerSheetInfo, BaseViewHolder> {


    public MyCardYyzAdapter(List<AnswerSheetInfo> datas) {
        super(R.layout.adapter_answer_sheet, datas);


    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerSheetInfo item) {

    }
}
