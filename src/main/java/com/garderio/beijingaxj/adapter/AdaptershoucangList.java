/*
 * Shows ShoucangModel entries as activity rows with a department, time range and title. Each row
 * also gets a state text, worked out by comparing the current time with the parsed start and end.
 * Every row's tv_yybtn reports the bound position to the DataClicklistener set through
 * setClickAdaptershoucangList, and tapping the row opens a web view on the activity detail page
 * for getHdzbid.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.ShoucangModel;
import com.zds.base.util.DateTimeUtil;

import java.text.ParseException;
import java.util.List;

public class AdaptershoucangList extends RecyclerView.Adapter<AdaptershoucangList.ViewHolder> {

    private Context mContext;
    private List<ShoucangModel> mList;
    private DataClicklistener mDataClicklistener;

    public AdaptershoucangList(Context context, List<ShoucangModel> data) {
        mContext = context;
        mList = data;
    }

    public void setClickAdaptershoucangList(DataClicklistener dataClicklistener) {
        mDataClicklistener = dataClicklistener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_shoucang_list,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ShoucangModel model = mList.get(position);

        // Null and empty department names both hide the label. Any other name makes it visible
        // again, which matters when the row was recycled from a hidden one.
        if(model.getBmmc() == null || model.getBmmc().equals("")){
            holder.tv_bumen.setVisibility(View.GONE);
        }else {
            holder.tv_bumen.setVisibility(View.VISIBLE);
            holder.tv_bumen.setText(model.getBmmc());
        }


        long currentTime = System.currentTimeMillis();
        // If parsing throws, the trace is printed and both times keep 0 (or only the end stays 0).
        // Either way the current time exceeds the end, so the row lands in the "已结束" branch.
        long startTime = 0L;
        long endTime = 0L;
        try {
            startTime = DateTimeUtil.stringParserLong(model.getHdkssj());
            endTime = DateTimeUtil.stringParserLong(model.getHdjssj());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The checks are separate ifs with strict comparisons. With start 1000, end 2000 and now
        // 1500, only the second matches. If now falls exactly on start or end, none matches, and
        // zt keeps its previous text.
        if (currentTime < startTime) {
            holder.zt.setText("未开始");
            holder.tv_yybtn.setVisibility(View.VISIBLE);

        }

        if (currentTime > startTime && currentTime < endTime) {
            holder.zt.setText("进行中");
            holder.tv_yybtn.setVisibility(View.VISIBLE);

        }

        // The button is shown in all three states, and only this state changes zt's colour.
        if (currentTime > endTime) {
            holder.zt.setText("已结束");
            holder.zt.setTextColor(Color.parseColor("#333333"));
            holder.tv_yybtn.setVisibility(View.VISIBLE);

        }


        holder.time.setText(model.getHdkssj()+" ~ "+model.getHdjssj());
        // The title comes from getHdmc, while the detail link uses getHdzbid.
        holder.title.setText(""+model.getHdmc());

        holder.tv_yybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mDataClicklistener.click(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Storage.startWebView("http://203.0.113.10:5500/H5/#/activity_detail?id="+model.getHdzbid(),mContext);
            }
        });

    }



    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView title,zt,time,tv_yybtn,tv_bumen;
        public ViewHolder(View inflate) {
            super(inflate);

            title = inflate.findViewById(R.id.tv_title);
            zt = inflate.findViewById(R.id.tv_zt);
            time = inflate.findViewById(R.id.tv_time);
            tv_yybtn = inflate.findViewById(R.id.tv_yybtn);
            tv_bumen  = inflate.findViewById(R.id.tv_bumen);
        }
    }


      public interface DataClicklistener{
        void click(int position);
      }
}
