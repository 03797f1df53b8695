/*
 * Lists NewsModel articles with title, time and image. A tap passes the tapped article's
 * information page address, built from its id, to Storage.startWebView. The list given to the
 * constructor is read by reference on every bind and count.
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
import com.garderio.beijingaxj.entity.NewsModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class HomeStudyAdapter extends RecyclerView.Adapter<HomeStudyAdapter.ViewHolder>{
    private Context mContext;
    private List<NewsModel> mList;

    public HomeStudyAdapter(Context ctx,  List<NewsModel> mList) {
        this.mContext = ctx;
        this.mList = mList;
    }

     @Override
    public HomeStudyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             return new HomeStudyAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_study_list, null));
        }

       @Override
      public void onBindViewHolder(HomeStudyAdapter.ViewHolder holder, int position) {
         // It is final so that the tap listener keeps the model that belongs to this row.
         final NewsModel model=mList.get(position);


          // The time is joined onto an empty string so that any value type becomes text, and a
          // null value shows as null.
          holder.time.setText(""+model.getLrsj());
          holder.title.setText(model.getTitle());
          GlideUtils.loadImgYj(model.getNewsImg(),holder.image,6);
          holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The article id is appended as the id query parameter, so an article
                            // with id 8 opens the page ending in id=8.
                            Storage.startWebView("http://203.0.113.10:5500/H5/#/information?id="+model.getId(),mContext);
                         }
                     });
      }

        @Override
      public int getItemCount() {
                    return mList.size();
               }

      public class ViewHolder extends RecyclerView.ViewHolder{

           TextView title;
           ImageView image;
           TextView time;
              public ViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.home_new_title);
           image=itemView.findViewById(R.id.home_new_image);
           time=itemView.findViewById(R.id.home_new_time);
           }
      }
}
