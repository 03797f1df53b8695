/*
 * Lists GuanzhuModel users, each with a name, an avatar and a tv_tag button whose look depends on
 * the type fixed at construction, so every row in one adapter instance gets the same tag. Type 1
 * shows the tag with dark text on the bg_btn_my_guanzhu1 background. Any other type gets white
 * text on bg_btn_my_guanzhu and is then hidden. A tag tap reports the adapter's type and the row's
 * getFsid to the listener set by setItemClickListener, so the receiver picks the action from the
 * type.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.GuanzhuModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterTeachergFensi extends RecyclerView.Adapter<AdapterTeachergFensi.ViewHolder> {

    private Context mContext;
    private List<GuanzhuModel> mList;
    /**
     * Set once in the constructor and never changed afterwards, so switching modes needs a new
     * adapter.
     */
    private int type;

    public AdapterTeachergFensi(Context mContext, List<GuanzhuModel> list, int type) {
        this.mContext = mContext;
        this.mList = list;
        this.type = type;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_fensi_list, null);
        ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final GuanzhuModel model = mList.get(position);
        holder.tv_name.setText(model.getMc());
        GlideUtils.loadImageViewLodingCi(model.getTx(), holder.iv_avater, R.mipmap.img_default_avatar_circle);
        // Only 1 takes this branch; 0 and every other value fall through to the else branch.
        if (type == 1) {
            //已关注
            holder.tv_tag.setText("取消关注");
            holder.tv_tag.setTextColor(Color.parseColor("#333333"));
            holder.tv_tag.setBackgroundResource(R.drawable.bg_btn_my_guanzhu1);
        } else {
            //未关注
            holder.tv_tag.setText("关注");
            holder.tv_tag.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tv_tag.setBackgroundResource(R.drawable.bg_btn_my_guanzhu);
            // Only the else branch changes visibility. With type 1, the tag keeps the visibility
            // set in the layout.
            holder.tv_tag.setVisibility(View.GONE);
        }
        holder.tv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the adapter-wide type together with this row's getFsid.
                // mSetOnClickListener must be set before the first tap.
                mSetOnClickListener.onClick(type, model.getFsid());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_tag;
        ImageView iv_avater;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_tag = itemView.findViewById(R.id.tv_tag);
            iv_avater = itemView.findViewById(R.id.iv_avater);
        }
    }

    public interface setOnClickListener {
        void onClick(int type, String fsid);
    }

    /**
     * Null until setItemClickListener is called.
     */
    private setOnClickListener mSetOnClickListener;

    public void setItemClickListener(setOnClickListener setOnClickListener) {
        mSetOnClickListener = setOnClickListener;
    }
}
