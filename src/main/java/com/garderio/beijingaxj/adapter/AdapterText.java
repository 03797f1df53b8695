/*
 * Binds each JiGouModel to a single tv_text showing its getMc value, with an empty-string prefix
 * so that a null shows as "null". AdapterSelect uses it as the inner list of each of its five
 * columns.
 */
package com.garderio.beijingaxj.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.JiGouModel;

import java.util.List;

public class AdapterText extends BaseQuickAdapter<JiGouModel, BaseViewHolder> {

    public AdapterText(List<JiGouModel> data) {
        super(R.layout.adapter_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiGouModel item) {
        TextView tv_text = helper.getView(R.id.tv_text);
        tv_text.setText(""+item.getMc());
    }


}
