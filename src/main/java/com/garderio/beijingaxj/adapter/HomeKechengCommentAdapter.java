/*
 * Shows a list of XueYuanConnectModel comment entries in a RecyclerView. Each row is inflated from
 * adapter_kecheng_connect_list, and onBindViewHolder copies the entry's content, time and user
 * name into text views and loads its avatar as a circle through GlideUtils. The constructor keeps
 * the caller's list by reference, so the caller changes rows by editing that list and notifying
 * the adapter.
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
import com.garderio.beijingaxj.activity.XueYuanConnectModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class HomeKechengCommentAdapter extends RecyclerView.Adapter<HomeKechengCommentAdapter.ViewHolder>{
    private Context mContext;
    private List<XueYuanConnectModel> mList;

    public HomeKechengCommentAdapter(Context ctx,  List<XueYuanConnectModel> mList) {
        this.mContext = ctx;
        this.mList = mList;
    }

     @Override
    public HomeKechengCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
             return new HomeKechengCommentAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_kecheng_connect_list, null));
        }

       @Override
      public void onBindViewHolder(HomeKechengCommentAdapter.ViewHolder holder, int position) {

                      holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                         }
                     });
          XueYuanConnectModel model=mList.get(position);
          // Prefixing an empty string turns any value into text, and a null field shows as the
          // word null.
          holder.tv_context.setText(""+model.getContent());
         holder.tv_time.setText(""+model.getLrsj());
        holder.tv_name.setText(""+model.getUserName());
         // The like count is not read from the model, so every row shows the same fixed label.
         holder.tv_zan.setText("暂无");
          GlideUtils.loadCircle(model.getTx(),holder.iv_avater, R.mipmap.img_default_avatar_circle);
      }

        @Override
      public int getItemCount() {
                    return mList.size();
               }

      public class ViewHolder extends RecyclerView.ViewHolder{


            TextView tv_time,tv_name,tv_context,tv_zan;
           ImageView iv_avater;
              public ViewHolder(View itemView) {
            super(itemView);
            tv_time=itemView.findViewById(R.id.tv_time);
           tv_name=itemView.findViewById(R.id.tv_name);
            tv_context=itemView.findViewById(R.id.tv_context);
           tv_zan=itemView.findViewById(R.id.tv_zan);
           iv_avater=itemView.findViewById(R.id.iv_avater);
           }
      }

     /**
      * Java's remainder keeps the sign, so only positive odd numbers return true: 3 gives true,
      * while 4, 0 and -3 give false, because -3 % 2 is -1.
      */
     public boolean isOdd(int num){

        return num%2==1;
       }
}
