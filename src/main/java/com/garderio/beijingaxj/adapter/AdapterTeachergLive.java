/*
 * Shows KechengLiveListModel sessions using the same row layout and holder fields as
 * AdapterTeachergGuanzhu. Each row has a cover, zbmc, lsmc, a viewer count and a status tag from
 * getZbjzt. Unlike that adapter, a tap never checks the status: every row passes its id to onClick
 * whatever its state. The live state here uses the zzzb icon instead of zzzb1.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.KechengLiveListModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterTeachergLive extends RecyclerView.Adapter<AdapterTeachergLive.ViewHolder> {

    private Context mContext;
    private List<KechengLiveListModel> mList;


    public AdapterTeachergLive(Context mContext, List<KechengLiveListModel> list) {
        this.mContext = mContext;
        this.mList = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses AdapterTeachergGuanzhu's row layout, so every id looked up in ViewHolder must
        // exist in that layout.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_teacherg_guanzhu_list, null);
        ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final KechengLiveListModel model = mList.get(position);
        GlideUtils.loadImgYj(model.getFmt(), holder.iv_img, 4);
        holder.tv_title.setText("" + model.getZbmc());
        holder.tv_name.setText("" + model.getLsmc());
        holder.tv_rs.setText(model.getYyzrs() + "人在观看");
        // Only "0" and "1" get their own tag. Anything else, including an empty string, is shown
        // as live.
        if (model.getZbjzt().equals("0")) {
            holder.tv_tag.setText("未开播");
           holder.iv_tag.setImageResource(R.mipmap.wkb);
        } else if (model.getZbjzt().equals("1")) {
            holder.tv_tag.setText("已结束");
            holder.iv_tag.setImageResource(R.mipmap.yjs);
        } else {
            holder.tv_tag.setText("正在直播");
            holder.iv_tag.setImageResource(R.mipmap.zzzb);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sent for every status, so any status check is left to the listener.
                // mSetOnClickListener must be set before the first tap.
                mSetOnClickListener.onClick("" + model.getId());
            }
        });
     }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_tag, tv_name, tv_rs;
        ImageView iv_tag, iv_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_rs = itemView.findViewById(R.id.tv_rs);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }

    /**
     * Null until setOnClickItemListener is called.
     */
    setOnClickListener mSetOnClickListener;

    public void setOnClickItemListener(setOnClickListener setOnClickListener) {
        mSetOnClickListener = setOnClickListener;
    }

    public interface setOnClickListener {
        void onClick(String id);
    }
}
