/*
 * Binds a list of activities to RecyclerView rows: cover image, title, raw start and end strings,
 * sign-up count, category and an optional department line. A status label is picked by comparing
 * the device clock with the start and end strings parsed through DateTimeUtil. Tapping a row opens
 * WebViewActivity with a detail URL built from the item id. Rows read from the list given to the
 * constructor at bind time, so changes to that list show up only after a notify call.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.entity.HuodongModel;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.util.DateTimeUtil;

import java.text.ParseException;
import java.util.List;

public class AdapterHuodongList extends RecyclerView.Adapter<AdapterHuodongList.ViewHolder> {
    private Context mContext;
    private List<HuodongModel> mList;

    public AdapterHuodongList(Context mContext, List<HuodongModel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates one row layout per holder; the child views are looked up once in ViewHolder, so
        // binding does no findViewById.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_huodong_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HuodongModel model = mList.get(position);

        GlideUtils.loadImgYj(model.getFmt(), holder.iv_img, 7);

        holder.tv_title.setText(model.getHdmc());
        holder.tv_time.setText(model.getHdkssj() + " ~ " + model.getHdjssj());
        holder.tv_yy.setText(model.getYyzrs() + "人已报名");
        holder.tv_xs.setText(model.getHdlbmc() + "");

        // The department line is hidden when bmmc is null or empty. Both branches set visibility
        // because holders are recycled, and a GONE left by an earlier item would otherwise stick.
        if(model.getBmmc()!=null && !model.getBmmc().equals("")){
            holder.tv_bumen.setVisibility(View.VISIBLE);
            holder.tv_bumen.setText(model.getBmmc());
        }else{
            holder.tv_bumen.setVisibility(View.GONE);
        }

        long currentTime = System.currentTimeMillis();

        long startTime = 0;
        long finishTime = 0;
        // If parsing throws, any time not yet parsed stays 0. A finish time of 0 makes the last
        // check below match, so the row shows the ended label.
        try {
            startTime = DateTimeUtil.stringParserLong(model.getHdkssj());
            finishTime = DateTimeUtil.stringParserLong(model.getHdjssj());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The three checks run in order, and a later match overwrites the text and colour set by
        // an earlier one. Example: start 1000, finish 2000, now 1500; only the middle check
        // matches, giving the in-progress label in its own colour.
        if (currentTime < startTime) {
            holder.tv_hd.setText("未开始");
            holder.tv_hd.setTextColor(Color.parseColor("#ff999999"));
        }
        if (currentTime > startTime && currentTime < finishTime) {
            holder.tv_hd.setText("进行中");
            holder.tv_hd.setTextColor(Color.parseColor("#ff1d6ff2"));
        }
        if (currentTime > finishTime) {
            holder.tv_hd.setText("已结束");
            holder.tv_hd.setTextColor(Color.parseColor("#ff999999"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail URL carries getId as its id parameter and is passed under the "url"
                // extra. The model is final, so the listener reads the item bound at this
                // position.
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("url", "http://203.0.113.10:5500/H5/#/activity_detail?id=" + model.getId()));

            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_time, tv_yy, tv_xs,tv_hd,tv_bumen;
        ImageView iv_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_img = itemView.findViewById(R.id.iv_img);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_yy = itemView.findViewById(R.id.tv_yy);
            tv_xs = itemView.findViewById(R.id.tv_xs);
            tv_hd = itemView.findViewById(R.id.tv_hd);
            tv_bumen=itemView.findViewById(R.id.tv_bumen);
        }


    }


}
