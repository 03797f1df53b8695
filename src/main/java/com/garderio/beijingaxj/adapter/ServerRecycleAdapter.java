/*
 * Shows push-stream server nodes from the inherited mDatas list. Each row has the node
 * description, its measured connect time and a selection icon. getItemView and getViewHolder
 * return the row layout and the holder type used for each row.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;

import com.bokecc.sdk.mobile.push.entity.SpeedRtmpNode;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.util.SettingItemLayout;

/**
 * 选择推流服务器节点
 *
 */
public class ServerRecycleAdapter extends SelectAdapter<ServerRecycleAdapter.ServerViewHolder, SpeedRtmpNode> {

    public ServerRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ServerViewHolder genericHolder, int position) {
        genericHolder.mServer.setTip(mDatas.get(position).getDesc());
        long time = mDatas.get(position).getConnectTime();
        if (!mDatas.get(position).isSpareNode()) {
            String value;
            // Times above 500 ms or not positive show the timeout label, so 320 shows "320ms"
            // while 0 or 650 show "超时".
            if (time > 500 || time <= 0) {
                value = "超时";
            } else {
                value = time + "ms";
            }
            genericHolder.mServer.setValue(value);
        } else {
            // Spare nodes show an empty value instead of a timing.
            genericHolder.mServer.setValue("");
        }

        // Only the row at mSelPosition gets the selected icon; every other row is reset to the
        // normal one.
        if (position == mSelPosition) {
            genericHolder.mServer.setLeftImageResource(R.drawable.select_icon_selected);
        } else {
            genericHolder.mServer.setLeftImageResource(R.drawable.select_icon_normal);
        }
    }

    @Override
    public ServerViewHolder getViewHolder(View view) {
        return new ServerViewHolder(view);
    }

    @Override
    public int getItemView() {
        return R.layout.item_server;
    }

    public static class ServerViewHolder extends BaseRecycleAdapter.BaseViewHolder {
        @BindView(R.id.id_server_item)
        SettingItemLayout mServer;

        public ServerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
