/*
 * Plain RecyclerView adapter for JingPinKeModel courses. Each row shows update time, lesson count
 * with minutes, title, an optional department label and a rounded cover image. Tapping a row
 * starts SpeedPlayActivity for that course. Views are looked up once per ViewHolder and filled
 * from mList on each bind.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.JingPinKeModel;
import com.garderio.beijingaxj.live.activity.SpeedPlayActivity;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterHomeCurriculumList extends RecyclerView.Adapter<AdapterHomeCurriculumList.ViewHolder> {


    public AdapterHomeCurriculumList(Context mContext, List<JingPinKeModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    private Context mContext;
    private List<JingPinKeModel> mList;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with a null parent, so the row root's layout params are not resolved against
        // the RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_curriculum_list_home, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        JingPinKeModel model = mList.get(position);
        holder.tv_time.setText("更新日期  "+model.getLrsj());
        // Example: chapterTotal 12 and chapterTimeTotal 90 give "12课时 | 90分钟".
        holder.tv_ks.setText(model.getChapterTotal() + "课时 | " + model.getChapterTimeTotal() + "分钟");
        holder.tv_title.setText(model.getCourseName());

        // bmmc must be non-null; an empty value hides the department label.
        if (model.getBmmc().equals("")){
            holder.tv_zuzhi.setVisibility(View.GONE);
            holder.tv_zuzhi.setText(model.getBmmc());
        }else {
            holder.tv_zuzhi.setVisibility(View.VISIBLE);
            holder.tv_zuzhi.setText(model.getBmmc());
        }

        GlideUtils.loadImgYj(model.getCoverImg(), holder.iv_img, 5);
        holder.tv_title.setText(model.getCourseName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes id as the course id and keshi as the chapter total.
                mContext.startActivity(new Intent(mContext, SpeedPlayActivity.class).putExtra("id", model.getId()).putExtra("keshi",model.getChapterTotal()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_ks;
        TextView tv_title;
        TextView tv_zuzhi;
        ImageView iv_img;

        public ViewHolder(View view) {
            super(view);

            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_ks = (TextView) view.findViewById(R.id.tv_ks);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            iv_img = (ImageView) view.findViewById(R.id.iv_img);
            tv_zuzhi = (TextView) view.findViewById(R.id.tv_zuzhi);
        }
    }

}
