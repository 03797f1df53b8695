/*
 * Plain RecyclerView adapter for course cards. Each JingPinKeModel fills a card with its update
 * date, lesson count, total minutes, title, optional organisation label and cover image. Tapping a
 * card opens SpeedPlayActivity with the course id and lesson count. The context and list are kept
 * as passed in, so the item count and binding follow whatever the list currently holds.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.JingPinKeModel;
import com.garderio.beijingaxj.live.activity.SpeedPlayActivity;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterCurriculumList extends RecyclerView.Adapter<AdapterCurriculumList.ViewHolder> {
    private Context mContext;
    private List<JingPinKeModel> mList;

    public AdapterCurriculumList(Context mContext, List<JingPinKeModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root element's layout width and height attributes
        // are not applied to the card.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_curriculum_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JingPinKeModel model = mList.get(position);
        holder.tv_time.setText("更新日期  " + model.getLrsj());
        // For example, 12 chapters and 90 minutes render as "12课时 | 90分钟".
        holder.tv_ks.setText(model.getChapterTotal() + "课时 | " + model.getChapterTimeTotal() + "分钟");
        holder.tv_title.setText(model.getCourseName());
        // An empty bmmc hides the organisation label, and bmmc must be non-null. Visibility is set
        // in both branches because recycled holders keep their last state.
        if (model.getBmmc().equals("")) {
            holder.tv_zuzhi.setVisibility(View.GONE);
            holder.tv_zuzhi.setText(model.getBmmc());
        } else {
            holder.tv_zuzhi.setVisibility(View.VISIBLE);
            holder.tv_zuzhi.setText(model.getBmmc());
        }
        GlideUtils.loadImgYj(model.getCoverImg(),holder.iv_img,5);
        holder.tv_title.setText(model.getCourseName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity receives the course id under "id" and the chapter total under
                // "keshi".
                mContext.startActivity(new Intent(mContext, SpeedPlayActivity.class).putExtra("id",model.getId()).putExtra("keshi", model.getChapterTotal()));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches each view lookup once per inflated card, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_ks;
        TextView tv_title;
        ImageView iv_img;
        TextView tv_zuzhi;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_ks = (TextView) itemView.findViewById(R.id.tv_ks);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            tv_zuzhi = (TextView) itemView.findViewById(R.id.tv_zuzhi);
        }
    }
}
