/*
 * Renders each GzListBean with its category and its required class hours and credits, using the
 * same row layout as SelectXxAdapter.
 */
package com.garderio.beijingaxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.YzModel;

import java.util.List;

public class TopAdapter extends BaseQuickAdapter<YzModel.GzListBean, BaseViewHolder> {

    public TopAdapter(List<YzModel.GzListBean> data) {
        super(R.layout.adapter_top_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YzModel.GzListBean item) {
        // Appending "" turns a null category into the text "null".
        helper.setText(R.id.tv_1, item.getBqlb() + "");
        helper.setText(R.id.tv_2, "需完成课时:" + item.getWcxs());
        helper.setText(R.id.tv_3, "需完成学分:" + item.getWcxf());
    }
}
