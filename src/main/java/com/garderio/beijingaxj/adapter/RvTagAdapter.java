/*
 * Shows the BqListBean tags of a CardModel as adapter_tag rows and writes each item's getBqzd text
 * into tv_tag.
 */
package com.garderio.beijingaxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.CardModel;

import java.util.List;

public class RvTagAdapter extends BaseQuickAdapter<CardModel.BqListBean, BaseViewHolder> {


    public RvTagAdapter(List<CardModel.BqListBean> datas) {
        super(R.layout.adapter_tag, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardModel.BqListBean item) {
        helper.setText(R.id.tv_tag, item.getBqzd());

    }

    // Show at most three tags
    @Override
    public int getItemCount() {

        // The cap only shortens the count: with 5 tags, rows 0 to 2 are shown, and with 2 tags,
        // both are shown.
        if (getData().size()>3){
            return 3;
        }
        return getData().size();

    }
}
