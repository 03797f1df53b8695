/*
 * Renders one child category as a GlideUtils-loaded thumbnail with its name beneath.
 * AdapterClassifyItemList uses it as the inner grid adapter and handles taps on it.
 */
package com.garderio.beijingaxj.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.ClassifyInfo;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterClassifyItem extends BaseQuickAdapter<ClassifyInfo.ChildBean,BaseViewHolder>{
    public AdapterClassifyItem(@Nullable List<ClassifyInfo.ChildBean> data) {
        super(R.layout.adapter_classify_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyInfo.ChildBean item) {
        GlideUtils.loadImgYj(item.getThumb(),(ImageView) helper.getView(R.id.img_pic),4);
        helper.setText(R.id.tv_name,item.getName());
    }
}
