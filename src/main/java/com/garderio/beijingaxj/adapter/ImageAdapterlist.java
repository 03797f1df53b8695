/*
 * Shows a list of image URL strings as tiles and loads each through GlideUtils. A tap on any tile
 * is reported to one shared onDatalistener, which is not told which tile was tapped.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class ImageAdapterlist extends RecyclerView.Adapter<ImageAdapterlist.ViewHolder>{
    Context mContext;
    List<String> mList;
    /**
     * It is set through setImageAdapterClicklist and must be set before a tile is tapped, because
     * every tap calls it.
     */
    onDatalistener mOnDatalistener;

    public void setImageAdapterClicklist(onDatalistener mOnDatalistener) {
        this.mOnDatalistener = mOnDatalistener;
    }

    public ImageAdapterlist(Context mContext, List<String> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
          public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

              return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_image, null));
        }

          @Override
          public void onBindViewHolder(final ViewHolder holder, final int position) {
              String url=mList.get(position);
              // Loading is skipped for an empty or single-space URL, and such a recycled tile
              // keeps whatever image it showed before.
              if (!url.equals("")&&!url.equals(" ")){
                  // Every space is removed from the URL before loading, so "a b.jpg" becomes
                  // "ab.jpg".
                  GlideUtils.loadImgYj(url.replace(" ",""),holder.mImageView,4,R.mipmap.p5);
              }

                  holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                             public void onClick(View v) {
                                mOnDatalistener.onClick();
                  }
             });
          }

     @Override
          public int getItemCount() {
        return mList.size();
      }

      public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
               public ViewHolder(View itemView) {
            super(itemView);
           mImageView = (ImageView) itemView.findViewById(R.id.iv_img);

        }
    }
    /**
     * It is package-private, so only classes in this package can implement it.
     */
    interface onDatalistener{
        void onClick();
    }
}
