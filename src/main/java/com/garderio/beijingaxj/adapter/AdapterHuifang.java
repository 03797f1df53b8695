/*
 * Binds each HuifangModel into the adapter_huifang row: the title goes to tv_name, and startTime
 * and stopTime, joined as "start ~ stop", go to tv_time.
 */
package com.garderio.beijingaxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.HuifangModel;

import java.util.List;

public class AdapterHuifang extends BaseQuickAdapter<HuifangModel, BaseViewHolder> {
    public AdapterHuifang(List<HuifangModel> data) {
        super(R.layout.adapter_huifang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HuifangModel item) {
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_time,item.getStartTime()+" ~ "+item.getStopTime());
    }
}
