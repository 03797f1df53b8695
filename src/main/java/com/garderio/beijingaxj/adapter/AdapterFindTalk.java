/*
 * Shows FindTalk entries in the adapter_find_talk row layout and writes only each item's name into
 * tv_name.
 */
package com.garderio.beijingaxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.FindTalk;

import java.util.List;

public class AdapterFindTalk extends BaseQuickAdapter<FindTalk, BaseViewHolder> {


    public AdapterFindTalk(List<FindTalk> data) {
        super(R.layout.adapter_find_talk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FindTalk item) {
        helper.setText(R.id.tv_name,item.getName());

    }
}
