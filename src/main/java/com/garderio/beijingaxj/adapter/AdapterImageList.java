/*
 * Shows a grid of image entries with BaseQuickAdapter, where each row has a main image and a
 * shanchu view whose visibility depends on the entry.
 */
package com.garderio.beijingaxj.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterImageList extends BaseQuickAdapter<String, BaseViewHolder> {
    public AdapterImageList(@Nullable List<String> data) {
        super(R.layout.adapter_image_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // An empty string entry shows the fixed tjtp image and hides shanchu. Any other entry is
        // loaded through GlideUtils and shows shanchu. Both branches set visibility because
        // holders are reused.
        if(item.equals("")){
            ImageView view_list_img=helper.getView(R.id.view_list_img);
            ImageView shanchu=helper.getView(R.id.shanchu);
            view_list_img.setImageResource(R.mipmap.tjtp);
            shanchu.setVisibility(View.GONE);
        }else{
            ImageView view_list_img=helper.getView(R.id.view_list_img);
            GlideUtils.loadImageViewCache(item,view_list_img);
            ImageView shanchu=helper.getView(R.id.shanchu);
            shanchu.setVisibility(View.VISIBLE);
        }
    }
}
