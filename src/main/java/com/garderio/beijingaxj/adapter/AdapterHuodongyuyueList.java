/*
 * Binds reservation records to RecyclerView rows: title, time range, an optional department line
 * and a status label picked by comparing the device clock with the parsed start and end strings.
 * Each row has a reserve button whose tap is passed, as the bound position, to a DataClicklistener
 * supplied by the caller. Tapping the row itself opens a web detail page keyed by getHdid through
 * Storage.startWebView.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.HomoYYmodel;
import com.garderio.beijingaxj.base.Storage;
import com.zds.base.util.DateTimeUtil;

import java.text.ParseException;
import java.util.List;

public class AdapterHuodongyuyueList extends RecyclerView.Adapter<AdapterHuodongyuyueList.ViewHolder> {
    private Context mContext;
    private List<HomoYYmodel> mList;

    /**
     * Set through setItemClickAdapterHuodongyuyueList and null until then. The reserve button
     * calls it with no check, so it must be set before any button tap.
     */
    private DataClicklistener mDataClicklistener;

    public void setItemClickAdapterHuodongyuyueList(DataClicklistener dataClicklistener) {
        this.mDataClicklistener = dataClicklistener;
    }

    public AdapterHuodongyuyueList(Context mContext, List<HomoYYmodel> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_yy_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        final HomoYYmodel model = mList.get(position);

        holder.tv_title.setText(model.getHdmc());

        long currentTime = System.currentTimeMillis();

        long startTime = 0;
        long finishTime = 0;
        // On a ParseException, whatever has not been parsed stays 0. A finish time of 0 lets the
        // ended branch below match.
        try {
            startTime = DateTimeUtil.stringParserLong(model.getHdkssj());
            finishTime = DateTimeUtil.stringParserLong(model.getHdjssj());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (model.getBmmc() != null && !model.getBmmc().equals("")) {
            holder.tv_bumen.setVisibility(View.VISIBLE);
            holder.tv_bumen.setText(model.getBmmc());
        } else {
            holder.tv_bumen.setVisibility(View.GONE);
        }

        // The checks run in order and a later match overwrites the status text of an earlier one.
        // The reserve button is made visible in every branch.
        if (currentTime < startTime) {
            holder.tv_zt.setText("未开始");
            holder.tv_yybtn.setVisibility(View.VISIBLE);
        }
        if (currentTime > startTime && currentTime < finishTime) {
            holder.tv_zt.setText("进行中");
            holder.tv_yybtn.setVisibility(View.VISIBLE);
        }
        if (currentTime > finishTime) {
            holder.tv_zt.setText("已结束");
            holder.tv_zt.setTextColor(Color.parseColor("#333333"));
            holder.tv_yybtn.setVisibility(View.VISIBLE);
        }

        holder.tv_time.setText(model.getHdkssj() + "~" + model.getHdjssj());
        // The position captured at bind time is what the listener receives. It is the index into
        // mList when this row was bound.
        holder.tv_yybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDataClicklistener.click(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row tap uses getHdid for the id parameter and hands the URL, together with
                // the adapter's context, to Storage.startWebView.
                Storage.startWebView("http://203.0.113.10:5500/H5/#/activity_detail?id=" + model.getHdid(), mContext);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_time, tv_yybtn, tv_zt,tv_bumen;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_zt = itemView.findViewById(R.id.tv_zt);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_yybtn = itemView.findViewById(R.id.tv_yybtn);
            tv_bumen=itemView.findViewById(R.id.tv_bumen);
        }
    }


    /**
     * Callback for reserve-button taps; the argument is the position this row was bound at.
     */
    public interface DataClicklistener {
        void click(int position);
    }
}
