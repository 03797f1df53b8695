/*
 * Binds CardModel items into adapter_card_list rows through BaseQuickAdapter, showing the card
 * image, its name and a horizontal row of tags.
 */
package com.garderio.beijingaxj.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.CardModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class CardYyzAdapter extends BaseQuickAdapter<CardModel, BaseViewHolder> {
    public CardYyzAdapter(List<CardModel> data) {
        super(R.layout.adapter_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CardModel item) {
        GlideUtils.loadImgYj(item.getKmtp(),(ImageView)helper.getView(R.id.iv_img),5);

        // A new RvTagAdapter and a new layout manager are built on every bind, so the nested list
        // shows this item's getBqList.
        RvTagAdapter adapter = new RvTagAdapter(item.getBqList());
        RecyclerView recyclerView = (RecyclerView)helper.getView(R.id.rv_tag);

        helper.setText(R.id.tv_name,""+item.getKmmc());

        recyclerView.setAdapter(adapter);
        // A GridLayoutManager with a span count of 1 and horizontal orientation lays the tags out
        // in a single scrolling row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,1,GridLayoutManager.HORIZONTAL,false));


    }
}
