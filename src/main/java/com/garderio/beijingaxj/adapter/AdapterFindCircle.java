/*
 * Fills each row with "#" plus htmc, htsm, a 1-based row number, dzzs and plzs with their
 * suffixes, and the tb image loaded through GlideUtils.
 */
package com.garderio.beijingaxj.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.HuaTiModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterFindCircle extends BaseQuickAdapter<HuaTiModel, BaseViewHolder> {
    public AdapterFindCircle(List<HuaTiModel> infoList) {
        super(R.layout.adapter_find_circle, infoList);
    }

    @Override
    protected void convert(BaseViewHolder holder, final HuaTiModel info) {
        holder.setText(R.id.tv_name, "#" + info.getHtmc())
                .setText(R.id.tv_content, info.getHtsm())
                .setText(R.id.tv_num, (holder.getAdapterPosition() + 1) + "")
                .setText(R.id.tv_num_look, info.getDzzs() + "点赞")
                .setText(R.id.tv_num_talk, info.getPlzs() + "评论");
        ImageView imageView = holder.getView(R.id.iv_thumb);
        GlideUtils.loadImgYj(info.getTb(), imageView, 5);

    }
}
