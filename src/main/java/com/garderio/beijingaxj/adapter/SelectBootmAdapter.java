/*
 * Binds each course entry into a row that shows a two-digit ordinal, the name, a credit label,
 * hours, credits and a selected or unselected icon. The icon is chosen from the item's select flag
 * each time BaseQuickAdapter calls convert for a row.
 */
package com.garderio.beijingaxj.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.YzModel;

import java.util.List;

public class SelectBootmAdapter extends BaseQuickAdapter<YzModel.KcListBean, BaseViewHolder> {

    public SelectBootmAdapter(List<YzModel.KcListBean> data) {
        super(R.layout.adapter_bootom_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YzModel.KcListBean item) {
        // The ordinal is the holder's adapter position plus one, so the first row reads "01".
        helper.setText(R.id.tv_tag, getPositionString(helper.getAdapterPosition() + 1));
        helper.setText(R.id.tv_name, item.getKcmc());
        helper.setText(R.id.tv_zyk_name, "需完成学分:" + item.getKcbqmc());
        helper.setText(R.id.tv_fs, item.getKcxs() + "");
        helper.setText(R.id.tv_xf, item.getKcxf() + "学分");

        ImageView mImageViewxz = helper.getView(R.id.iv_xz);
        if (item.isSelect()) {
            mImageViewxz.setImageResource(R.mipmap.ic_xxz);
        } else {
            mImageViewxz.setImageResource(R.mipmap.ic_xwxz);
        }
    }

    /**
     * Adds a leading zero to numbers below 10, so 7 gives "07" and 12 gives "12".
     */
    public String getPositionString(int position) {
        if (position < 10) {
            return "0" + position;
        } else {
            return position + "";
        }
    }

}
