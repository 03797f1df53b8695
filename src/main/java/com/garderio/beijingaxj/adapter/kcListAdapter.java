/*
 * Shows a course row with a zero-padded ordinal, the name, the category, the study time and a
 * progress label derived from the xxjd string.
 */
package com.garderio.beijingaxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.KcModel;

import java.util.List;

/**
 * 课程列表
 */
public class kcListAdapter extends BaseQuickAdapter<KcModel, BaseViewHolder> {

    public kcListAdapter(List<KcModel> data) {
        super(R.layout.adapter_kc_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KcModel item) {
        helper.setText(R.id.tv_tag, getTagString(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_name, item.getKcmc() + "");
        helper.setText(R.id.tv_zyk_name, item.getKcdlmc() + "");
        helper.setText(R.id.tv_time, item.getXxsj() + "");
        // "0" means not started and "03" means fully studied. Any other value is parsed as a
        // fraction and multiplied by 100, so "0.456" is cut to 45 and shows "已学习45%". A null or
        // non-numeric value throws.
        if (item.getXxjd().equals("0")) {
            helper.setText(R.id.tv_sfks, "未开始");
        } else if (item.getXxjd().equals("03")) {
            helper.setText(R.id.tv_sfks, "已学习100%");
        } else {
            helper.setText(R.id.tv_sfks, "已学习" + (int) (Double.parseDouble(item.getXxjd()) * 100) + "%");
        }
    }

    /**
     * Pads numbers below 10 with a zero, so 3 gives "03".
     */
    public String getTagString(int position) {
        if (position < 10) {
            return 0 + "" + position;
        } else {
            return position + "";
        }
    }
}
