/*
 * Lists live sessions from KechengLiveListModel entries. Each row shows a status badge, start
 * time, title and cover image, and a tap passes the session's detail page address, with the
 * session id appended, to Storage.startWebView. The adapter keeps the caller's list by reference
 * and reads it on every bind and count.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.KechengLiveListModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class HomeLiveAdapter extends RecyclerView.Adapter<HomeLiveAdapter.ViewHolder>{
    private Context mContext;
    private List<KechengLiveListModel> mList;

    public HomeLiveAdapter(Context ctx,  List<KechengLiveListModel> mList) {
        this.mContext = ctx;
        this.mList = mList;
    }

     @Override
    public HomeLiveAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             return new HomeLiveAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_live_list, null));
        }

       @Override
      public void onBindViewHolder(HomeLiveAdapter.ViewHolder holder, int position) {
          // It is final so that the click listener created below can capture this row's model.
          final   KechengLiveListModel model=mList.get(position);

          // Live status: 0 not started, 1 ended, 2 live now
          if (model.getZbjzt().equals("0")){

              // A status other than the three codes leaves iv_tag unchanged, so a recycled row
              // keeps the badge of the item it showed before.
              holder.iv_tag.setImageResource(R.mipmap.wkb);
          }else if (model.getZbjzt().equals("1")){
              holder.iv_tag.setImageResource(R.mipmap.yjs);

          }else if (model.getZbjzt().equals("2")){
              holder.iv_tag.setImageResource(R.mipmap.zzzb);
          }

         holder.time.setText(model.getHdkssj());
          holder.title.setText(model.getZbmc());
          holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The session id goes in as the id query parameter, so id 15 makes the
                            // address end in id=15.
                            Storage.startWebView("http://203.0.113.10:5500/H5/#/live_detail?id="+model.getId(),mContext);
                         }
                     });
          GlideUtils.loadImgYj(model.getFmt(),holder.live_img,4);
      }

        @Override
      public int getItemCount() {
                    return mList.size();
               }

      public class ViewHolder extends RecyclerView.ViewHolder{
           TextView title;
           ImageView live_img;
           TextView time;
           ImageView iv_tag;
              public ViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.live_title);
           live_img=itemView.findViewById(R.id.live_img);
           time=itemView.findViewById(R.id.live_time);
           iv_tag=itemView.findViewById(R.id.iv_tag);
           }
      }
}
