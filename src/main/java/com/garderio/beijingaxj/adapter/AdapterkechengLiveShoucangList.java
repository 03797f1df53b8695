/*
 * Binds ShoucangModel entries into rows of the adapter_shoucang_list layout, showing the time
 * range, title, a status text and an optional department. The row's tv_yybtn forwards the bound
 * position to the DataClicklistener set through setClickAdapterkechengLiveShoucangList. A tap
 * elsewhere on the row opens a web view on the live detail page for the item's getHdzbid.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.ShoucangModel;
import com.zds.base.util.StringUtil;

import java.util.List;

public class AdapterkechengLiveShoucangList extends RecyclerView.Adapter<AdapterkechengLiveShoucangList.ViewHolder> {

    private Context mContext;
    private List<ShoucangModel> mList;
    private DataClicklistener mDataClicklistener;

    public AdapterkechengLiveShoucangList(Context context, List<ShoucangModel> data) {
        mContext = context;
        mList = data;
    }

    public void setClickAdapterkechengLiveShoucangList(DataClicklistener dataClicklistener) {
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

        holder.time.setText(model.getHdkssj()+" ~ "+model.getHdjssj());
        holder.title.setText(model.getZbmc());

        // Status "0" and "1" each get their own text. Every other value, including an unexpected
        // one, falls through to "正在直播".
        if(model.getZbjzt().equals("0")){
            holder.zt.setText("未直播");
        }else if(model.getZbjzt().equals("1")){
            holder.zt.setText("已结束");
        }else {
            holder.zt.setText("正在直播");
        }

        // StringUtil.isEmpty decides whether the department label is hidden. When the label is
        // shown, its text is set again on every bind, so recycled rows stay current.
        if(StringUtil.isEmpty(model.getBmmc())){
            holder.tv_bumen.setVisibility(View.GONE);
        }else {
            holder.tv_bumen.setVisibility(View.VISIBLE);
            holder.tv_bumen.setText(""+model.getBmmc());
        }

        // Passes the position captured at bind time, not one read again at click time. The
        // listener must already be set, because it is called without a null check.
        holder.tv_yybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDataClicklistener.quxiaoyy(position);
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the item's getHdzbid to the detail page address and opens it with this
                // adapter's context.
                Storage.startWebView("http://203.0.113.10:5500/H5/#/live_detail?id="+model.getHdzbid(),mContext);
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
            tv_bumen = inflate.findViewById(R.id.tv_bumen);
        }
    }



    public interface DataClicklistener{
        void quxiaoyy(int position);
    }

}
