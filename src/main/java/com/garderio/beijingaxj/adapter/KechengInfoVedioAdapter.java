/*
 * Lists a course's chapters with their name and length in minutes, and keeps one chapter
 * highlighted. A tap clears the select flag on every model, hands the chapter's play id and name
 * to the registered onClickListener, marks the tapped model selected, and then rebinds the whole
 * list. The selection lives in the model objects of the shared list, not in the adapter.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.KechengListModel;

import java.util.List;

public class KechengInfoVedioAdapter extends RecyclerView.Adapter<KechengInfoVedioAdapter.ViewHolder>{
    private Context mContext;
    private List<KechengListModel> mList;
    /**
     * It is registered with setClickKechengInfoVedioAdapter and must be set before any row is
     * tapped.
     */
    private  onClickListener mOnClickListener;

    public void setClickKechengInfoVedioAdapter(onClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public KechengInfoVedioAdapter(Context ctx,  List<KechengListModel> mList) {
        this.mContext = ctx;
        this.mList = mList;
    }

     @Override
    public KechengInfoVedioAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             return new KechengInfoVedioAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_kecheng_info_vedio_list, null));
        }

       @Override
      public void onBindViewHolder(KechengInfoVedioAdapter.ViewHolder holder, final int position) {
                final  KechengListModel model=mList.get(position);
                  // The length is shown with the fixed unit suffix appended, so a length of 12
                  // shows as 12 followed by that suffix.
                  holder.tv_time.setText(model.getLength()+"分钟");
                  holder.tv_title.setText(""+model.getChapterName());
                  holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every flag is cleared first, so at most one chapter stays selected once
                        // the tapped row is set below.
                        for (int i=0;i<mList.size();i++){
                          mList.get(i).setSelect(false);
                         }
                       mOnClickListener.onClick(model.getPlayId(),model.getChapterName());

                       mList.get(position).setSelect(true);
                     // A full rebind is needed because the row that was selected before, wherever
                     // it is, must lose its highlight too.
                     notifyDataSetChanged();
                       }
                    });
                  // Both branches set the colours and the icon, so a recycled row never keeps the
                  // look of the item it showed before.
                  if (model.isSelect()){
                  holder.tv_title.setTextColor(Color.parseColor("#FF07AAFF"));

                   holder.tv_time.setTextColor(Color.parseColor("#FF07AAFF"));
                   holder.iv_img.setImageResource(R.drawable.ic_play22);
                 }else {
                holder.tv_title.setTextColor(Color.parseColor("#ff333333"));
                holder.tv_time.setTextColor(Color.parseColor("#ff999999"));
                  holder.iv_img.setImageResource(R.drawable.ic_play11);
                  }
      }

        @Override
      public int getItemCount() {
                    return mList.size();
               }

      public class ViewHolder extends RecyclerView.ViewHolder{
            ImageView iv_img;
            TextView tv_title,tv_time;
              public ViewHolder(View itemView) {
            super(itemView);
           tv_title=itemView.findViewById(R.id.tv_title);
           tv_time=itemView.findViewById(R.id.tv_time);
           iv_img=itemView.findViewById(R.id.iv_img);
           }
      }
      public interface onClickListener{
        void onClick(String url,String chapterName);
      }
}
