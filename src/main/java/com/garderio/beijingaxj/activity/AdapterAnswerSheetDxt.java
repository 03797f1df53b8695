/*
 * Renders each sub-question of a sheet section as a numbered circle, labelled with the prefix from
 * setNum plus its 1-based position and coloured by whether the user has answered it. The colour
 * picked from type is always overwritten by the answer check that follows, so only the answer
 * field decides the final background.
 */
package com.garderio.beijingaxj.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.ZuotiModel;

import java.util.List;

public class AdapterAnswerSheetDxt extends BaseQuickAdapter<ZuotiModel.XtInfoListBean, BaseViewHolder> {

    String num = "0";

    public void setNum(String num) {
        this.num = num;
    }

    String type = "1";

    public void setType(String type) {
        this.type = type;
    }

    public AdapterAnswerSheetDxt(List<ZuotiModel.XtInfoListBean> data) {
        super(R.layout.adapter_answer_sheet_dxt, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZuotiModel.XtInfoListBean item) {
        // With num "3", the first row reads "3_1" and the second "3_2"; num stays "0" until setNum
        // is called.
        helper.setText(R.id.tv_num, num + "_" + (helper.getAdapterPosition() + 1));

        if (type.equals("1")) {
            //未做
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_hui);
        } else if (type.equals("2")) {
            //完成
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_blue);
        } else {
            //错误
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_hong);
        }

        // An answer counts as given unless it is null, empty or a single space.
        if (item.getYhda() != null && !item.getYhda().equals("") && !item.getYhda().equals(" ")) {
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_blue);
        } else {
            helper.setBackgroundRes(R.id.tv_num, R.drawable.bg_border_circle_hui);
        }
    }
}
