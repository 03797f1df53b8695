/*
 * Lists JSGuanzhuModel live rooms, each with a cover, the zbmc title, the lsmc name, a viewer
 * count and a status tag chosen from getZbjzt. Statuses "0" and "1" each get their own tag text
 * and icon, and any other value is drawn as live with the zzzb1 icon. Tapping a row whose status
 * is "0" or "1" only shows a toast. Any other status calls kanzhibo with the row's id, so
 * setOnClickItemListener must be called before a live row can be tapped.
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
import com.garderio.beijingaxj.entity.JSGuanzhuModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.Toast.ToastUtil;

import java.util.List;

public class AdapterTeachergGuanzhu extends RecyclerView.Adapter<AdapterTeachergGuanzhu.ViewHolder> {

    private Context mContext;
    private List<JSGuanzhuModel> mList;


    public AdapterTeachergGuanzhu(Context mContext, List<JSGuanzhuModel> list) {
        this.mContext = mContext;
        this.mList = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.adapter_teacherg_guanzhu_list, null);
        ViewHolder viewHolder = new ViewHolder(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JSGuanzhuModel model = mList.get(position);
        GlideUtils.loadImgYj(model.getFmt(), holder.iv_img, 4, R.mipmap.shibai222);
        // The empty-string prefix makes a null field show as "null" instead of passing null to
        // setText.
        holder.tv_title.setText("" + model.getZbmc());
        holder.tv_name.setText("" + model.getLsmc());
        // Example: a count of 25 shows as "25人在观看".
        holder.tv_rs.setText(model.getYyzrs() + "人在观看");
        // Statuses are compared as exact strings, so a value such as "01" or " 1" falls through to
        // the live branch.
        if (model.getZbjzt().equals("0")) {
            holder.tv_tag.setText("未开播");
            holder.iv_tag.setImageResource(R.mipmap.wkb);
        } else if (model.getZbjzt().equals("1")) {
            holder.tv_tag.setText("已结束");
            holder.iv_tag.setImageResource(R.mipmap.yjs);
        } else {
            holder.tv_tag.setText("正在直播");
            holder.iv_tag.setImageResource(R.mipmap.zzzb1);
        }
        // The click handler repeats the status test on the same model at tap time. It matches the
        // tag drawn at bind as long as the model is not changed in between.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.getZbjzt().equals("0")) {
                    ToastUtil.toast("当前直播未开播");
                } else if (model.getZbjzt().equals("1")) {
                    ToastUtil.toast("直播已结束");
                } else {
                    // The id is turned into a string through the empty-string prefix before it is
                    // passed on.
                    mSetOnClickListener.kanzhibo("" + model.getId());
                }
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

    /**
     * kanzhibo receives the room id, and only for rows whose status is neither "0" nor "1".
     */
    public interface setOnClickListener {
        void onClick(String id);

        void kanzhibo(String id);
    }
}
