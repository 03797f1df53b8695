/*
 * Shows a list of KechengLiveListModel entries in a RecyclerView, one row per list element. Each
 * bind fills a row's status image, optional department, title, time range and cover image from the
 * model. A row click hands the item's id to the listener registered through
 * setAdapterClickZhiboList, choosing hfclick or click by status. The list is kept by reference, so
 * getItemCount and binding read whatever the caller's list holds at that moment.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.KechengLiveListModel;
import com.zds.base.ImageLoad.GlideUtils;

import java.util.List;

public class AdapterZhiboList extends RecyclerView.Adapter<AdapterZhiboList.ViewHolder> {

    private Context mContext;
    private List<KechengLiveListModel> mList;
    /**
     * Click target for every row. It must be set before any row is clicked, because onClick calls
     * it without a null check.
     */
    private setDatalistener mSetDatalistener;

    public AdapterZhiboList(Context context, List<KechengLiveListModel> data) {
        mContext = context;
        mList = data;
    }

    public void setAdapterClickZhiboList(setDatalistener setDatalistener) {
        mSetDatalistener = setDatalistener;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the row is not attached here; RecyclerView adds it to the
        // list itself later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_zhibo_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final KechengLiveListModel model = mList.get(position);

        // Only "0", "1" and "2" set a tag image. For any other status nothing is set here, so a
        // recycled row keeps the image from its previous binding.
        if (model.getZbjzt().equals("0")) {
            holder.iv_tag.setImageResource(R.mipmap.wkb);
        } else if (model.getZbjzt().equals("1")) {
            holder.iv_tag.setImageResource(R.mipmap.yjs);
        } else if (model.getZbjzt().equals("2")) {
            holder.iv_tag.setImageResource(R.mipmap.zzzb);
        }

        // A null or empty department name hides the label, and any other name shows it. Both
        // branches set visibility, so a recycled row never keeps the state of the item it showed
        // before.
        if (model.getBmmc() == null || model.getBmmc().equals("")) {
            holder.tv_bumen.setVisibility(View.GONE);
        } else {
            holder.tv_bumen.setVisibility(View.VISIBLE);
            holder.tv_bumen.setText(model.getBmmc());
        }

        holder.tv_title.setText("" + model.getZbmc());
        holder.tv_time.setText(model.getHdkssj() + " ~ " + model.getHdjssj());

        GlideUtils.loadImgYj(model.getFmt(),holder.iv_img,10);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // Status "1" goes to hfclick. Every other status, including unknown ones, goes to
             // click. Both pass getId.
             if(!model.getZbjzt().equals("1")){
                 mSetDatalistener.click(model.getId());
             }else {
                 mSetDatalistener.hfclick(model.getId());
             }
            }
        });

    }



    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_layout;
        ImageView iv_tag;
        ImageView iv_img;
        TextView tv_time, tv_bumen, tv_title;

        public ViewHolder(View inflate) {
            super(inflate);

            ll_layout = inflate.findViewById(R.id.ll_layout);
            iv_tag = inflate.findViewById(R.id.iv_tag);
            iv_img = inflate.findViewById(R.id.iv_img);
            tv_time = inflate.findViewById(R.id.tv_time);
            tv_bumen = inflate.findViewById(R.id.tv_bumen);
            tv_title = inflate.findViewById(R.id.tv_title);
        }
    }


    public interface setDatalistener {
        void click(String id);

        void hfclick(String id);
    }

}
