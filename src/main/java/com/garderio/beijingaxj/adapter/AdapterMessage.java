/*
 * Shows message rows with a title, a body and a creation time converted to milliseconds and
 * formatted through StringUtil.formatDateMinute2.
 */
package com.garderio.beijingaxj.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.MessageInfo;
import com.zds.base.util.StringUtil;

import java.util.List;

public class AdapterMessage extends BaseQuickAdapter<MessageInfo, BaseViewHolder> {
    public AdapterMessage(@Nullable List<MessageInfo> data) {
        super(R.layout.adapter_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MessageInfo item) {
        holder.setText(R.id.tv_msg_title, item.getTitle());
        holder.setText(R.id.tv_msg_content, item.getDetail());

        // createtime is given in seconds
        long lltime = 0;
        // If createtime is null or not a number, the exception is printed and lltime stays 0.
        // Example: "60" becomes 60, which is passed as 60000 milliseconds.
        try {
            lltime = Long.valueOf(item.getCreatetime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.setText(R.id.tv_time, StringUtil.formatDateMinute2(lltime * 1000));
    }

}
