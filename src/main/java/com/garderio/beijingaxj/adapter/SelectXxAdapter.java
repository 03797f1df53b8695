/*
 * Fills a card row with its name and its required class hours and credits, each after a Chinese
 * label.
 */
package com.garderio.beijingaxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.SelectCardModel;

import java.util.List;

public class SelectXxAdapter extends BaseQuickAdapter<SelectCardModel, BaseViewHolder> {

    public SelectXxAdapter(List<SelectCardModel> data) {
        super(R.layout.adapter_top_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCardModel item) {
        // Appending "" turns a null name into the text "null" instead of failing.
        helper.setText(R.id.tv_1, item.getName() + "");
        helper.setText(R.id.tv_2, "需完成课时:" + item.getWcks());
        helper.setText(R.id.tv_3, "需完成学分:" + item.getWcxf());
    }

}
