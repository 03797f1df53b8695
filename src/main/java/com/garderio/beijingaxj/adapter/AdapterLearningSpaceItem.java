/*
 * Draws one row of a learning task's item table. Position 0 is a fixed header with three column
 * titles; every later position shows the item name, its type and an action text derived from the
 * completion status. Tapping the action column opens the video player or the exercise screen, but
 * only for items not yet done. The caller must put a placeholder entry at index 0, because that
 * entry's own fields are never displayed.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.ExerciseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.LearnItemInfo;
import com.garderio.beijingaxj.live.activity.SpeedPlayActivity;
import com.zds.base.util.StringUtil;

import java.util.List;

public class AdapterLearningSpaceItem extends BaseQuickAdapter<LearnItemInfo, BaseViewHolder> {
    public AdapterLearningSpaceItem(@Nullable List<LearnItemInfo> data) {
        super(R.layout.adapter_learing_card_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final LearnItemInfo item) {
        // The header is chosen by adapter position, not by item content. Any item at index 0 is
        // drawn as the header.
        if (holder.getAdapterPosition() == 0) {
            holder.setText(R.id.tv_title1, "任务名称")
                    .setText(R.id.tv_title2, "任务类型")
                    .setText(R.id.tv_title3, "操作");
            holder.setTextColor(R.id.tv_title1, ContextCompat.getColor(mContext, R.color.app_black));
            holder.setTextColor(R.id.tv_title2, ContextCompat.getColor(mContext, R.color.app_black));
            holder.setTextColor(R.id.tv_title3, ContextCompat.getColor(mContext, R.color.app_black));
            holder.setBackgroundColor(R.id.ll_bg, ContextCompat.getColor(mContext, R.color.color_space_bg1));
        } else {
            // The action text comes from wczt: "0" shows the to-do label, any other non-empty
            // value shows the done label, and null or empty shows nothing. Only "0" gets the
            // highlight colour.
            holder.setText(R.id.tv_title1, item.getRwglmc())
                    .setText(R.id.tv_title2, item.getRwlxmc())
                    .setText(R.id.tv_title3, StringUtil.isEmpty(item.getWczt()) ? "" : item.getWczt().equals("0") ? "去完成" : "已完成");
            holder.setTextColor(R.id.tv_title1, ContextCompat.getColor(mContext, R.color.color_gray_space));
            holder.setTextColor(R.id.tv_title2, ContextCompat.getColor(mContext, R.color.color_gray_space));
            if (!StringUtil.isEmpty(item.getWczt()) && item.getWczt().equals("0")) {
                holder.setTextColor(R.id.tv_title3, ContextCompat.getColor(mContext, R.color.color_qwc_space));
            } else {
                holder.setTextColor(R.id.tv_title3, ContextCompat.getColor(mContext, R.color.color_gray_space));
            }

            // Data rows alternate backgrounds by position: 1 gets color_space_bg2, 2 gets white, 3
            // gets color_space_bg2 again.
            if (holder.getAdapterPosition() % 2 == 0) {
                holder.setBackgroundColor(R.id.ll_bg, ContextCompat.getColor(mContext, R.color.white));
            } else {
                holder.setBackgroundColor(R.id.ll_bg, ContextCompat.getColor(mContext, R.color.color_space_bg2));
            }
        }

        // A tap acts only when wczt is "0". Task type rwlx "1" opens SpeedPlayActivity with rwlxid
        // as "id". Type "2" opens ExerciseActivity with rwlxid as "sjid", type 3 and the user's
        // code from MyApplication as "yhid". Any other type does nothing.
        holder.setOnClickListener(R.id.tv_title3, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtil.isEmpty(item.getWczt()) && item.getWczt().equals("0")) {
                            // 完成状态：0：未完成，1：已完成
                            if (!StringUtil.isEmpty(item.getRwlx()) && item.getRwlx().equals("1")) {
                                // 1：看视频
                                mContext.startActivity(new Intent(mContext, SpeedPlayActivity.class)
                                        .putExtra("id", item.getRwlxid()));
                            } else if (!StringUtil.isEmpty(item.getRwlx()) && item.getRwlx().equals("2")) {
                                // 2：做试题
                                mContext.startActivity(new Intent(mContext, ExerciseActivity.class)
                                        .putExtra("sjid", item.getRwlxid())
                                        .putExtra("type", 3)
                                        .putExtra("yhid", MyApplication.getInstance().getUserBm()));
                            }
                        }
                    }
                }

        );
    }
}
