/*
 * Binds CardModel items into adapter_card_list_home rows with the same image, name and tag row as
 * CardYyzAdapter. It adds an intro text from getKmjs and a tap that opens CardInfoActivity for the
 * card.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.CardInfoActivity;
import com.garderio.beijingaxj.entity.CardModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.StringUtil;

import java.util.List;

public class CardYyzHomeAdapter extends BaseQuickAdapter<CardModel, BaseViewHolder> {
    public CardYyzHomeAdapter(List<CardModel> data) {
        super(R.layout.adapter_card_list_home, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CardModel item) {
        GlideUtils.loadImgYj(item.getKmtp(),(ImageView)helper.getView(R.id.iv_img),5);

        RvTagAdapter adapter = new RvTagAdapter(item.getBqList());
        RecyclerView recyclerView = (RecyclerView)helper.getView(R.id.rv_tag);

        helper.setText(R.id.tv_name,""+item.getKmmc());

        // The intro is set only when getKmjs is non-empty, after it passes through
        // StringUtil.getZyHtmlStrig. When getKmjs is empty, tv_context is left untouched, so a
        // recycled row keeps its old text.
        if(!item.getKmjs().equals("")){
            helper.setText(R.id.tv_context, StringUtil.getZyHtmlStrig(""+item.getKmjs()));
        }


        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,1,GridLayoutManager.HORIZONTAL,false));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // CardInfoActivity receives the card's kmid and xxkyzzt as extras under those same
                // keys. mContext here is the field that BaseQuickAdapter provides.
                Intent intent = new Intent(mContext, CardInfoActivity.class);
                intent.putExtra("kmid",item.getKmid());
                intent.putExtra("xxkyzzt",item.getXxkyzzt());
                mContext.startActivity(intent);
            }
        });
    }
}
