/*
 * Lists KechengLiveModel entries and works out each row's state from the current time rather than
 * from a status field. onBindViewHolder parses the start and end strings and compares them with
 * the current time to pick a tag text, a background and the button's label and visibility. The
 * button then either posts an EventBus event with code 22 for a replay or calls the
 * DataClicklistener with the bound position. Tapping the row itself opens the live detail web page
 * for getZbid.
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
import com.garderio.beijingaxj.entity.KechengLiveModel;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.DateTimeUtil;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AdapterkechengYuyueList extends RecyclerView.Adapter<AdapterkechengYuyueList.ViewHolder> {

    private Context mContext;
    private List<KechengLiveModel> mList;
    private DataClicklistener mDataClicklistener;

    public AdapterkechengYuyueList(Context context, List<KechengLiveModel> data) {
        mContext = context;
        mList = data;
    }

    public void setClickAdapterkechengYuyueList(DataClicklistener dataClicklistener) {
        mDataClicklistener = dataClicklistener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_kechengyuyue_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final KechengLiveModel model = mList.get(position);

        holder.tv_title.setText("" + model.getZbmc());
        holder.tv_time_start.setText(model.getHdkssj() + "\n" + model.getHdjssj());
        holder.tv_time_yuyue.setText("" + model.getYysj());

        long currentTimeLong = System.currentTimeMillis();

        // Both times default to 0. If parsing throws, the exception is only printed, and the row
        // falls into the ended branch because the current time is greater than 0. If only the end
        // time fails, start keeps its parsed value and end stays 0.
        long startTimeLong = 0;
        long endTimeLong = 0;
        try {
            startTimeLong = DateTimeUtil.stringParserLong(model.getHdkssj());
            endTimeLong = DateTimeUtil.stringParserLong(model.getHdjssj());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The three checks are independent ifs with strict comparisons. For example, with start
        // 1000, end 2000 and now 1500, only the middle check matches. If now equals exactly 1000
        // or 2000, none matches, and the row keeps its recycled tag and button.
        if (currentTimeLong < startTimeLong) {
            holder.tv_tag.setText("未开始");
            holder.tv_tag.setBackgroundResource(R.drawable.kecheng_yuyue);
            holder.tv_btn.setText("取消报名");
            holder.tv_btn.setVisibility(View.GONE);

        }

        if (currentTimeLong > startTimeLong && currentTimeLong < endTimeLong) {
            holder.tv_tag.setText("直播中");
            holder.tv_tag.setBackgroundResource(R.drawable.kecheng_yuyue1);
            holder.tv_btn.setText("取消报名");
            holder.tv_btn.setVisibility(View.GONE);
        }

        // Only the ended state makes the button visible and changes the tag's text colour.
        if (currentTimeLong > endTimeLong) {
            holder.tv_tag.setText("已结束");
            holder.tv_tag.setBackgroundResource(R.drawable.kecheng_yuyue2);
            holder.tv_tag.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_btn.setText("查看回放");
            holder.tv_btn.setVisibility(View.VISIBLE);
        }

        holder.tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
          // The button's current label decides the action, so the label set above must match
          // "查看回放" exactly. The posted event carries a map with the item's getZbid under "id" and
          // this adapter's context under "context".
          if(holder.tv_btn.getText().equals("查看回放")){
              Map<String,Object> data = new HashMap<>();
              data.put("id",model.getZbid());
              data.put("context",mContext);
              EventBus.getDefault().post(new EventCenter<>(22,data));
          }else {
              mDataClicklistener.quxiaoyy(position);
          }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Storage.startWebView("http://203.0.113.10:5500/H5/#/live_detail?id="+model.getZbid(),mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title, tv_time_start, tv_time_yuyue, tv_btn, tv_tag;

        public ViewHolder(View inflate) {
            super(inflate);
            tv_title = inflate.findViewById(R.id.tv_title);
            tv_time_start = inflate.findViewById(R.id.tv_time_start);
            tv_time_yuyue = inflate.findViewById(R.id.tv_time_yuyue);
            tv_tag = inflate.findViewById(R.id.tv_tag);
            tv_btn = inflate.findViewById(R.id.tv_btn);

        }
    }


    public interface DataClicklistener {
        void quxiaoyy(int position);
    }

}
