/*
 * Keeps the data and builds rows for subclasses. onCreateViewHolder inflates the subclass's layout
 * and passes it to getViewHolder. Data comes only through bindDatas, which also triggers a full
 * redraw.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.List;

/**
 * RecyclerView adapter over mDatas. Subclasses give the row layout (getItemView) and build their
 * holder from the inflated row (getViewHolder); the holder binds its @BindView fields itself.
 */
public abstract class BaseRecycleAdapter<VH extends BaseRecycleAdapter.BaseViewHolder, T> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    /**
     * Null until bindDatas is called; getItemCount then reports 0 rows, so the adapter can be
     * attached first.
     */
    protected List<T> mDatas;

    public BaseRecycleAdapter(Context ctx) {
        mContext = ctx;
    }

    /**
     * Stores the list reference and redraws.
     */
    public void bindDatas(List<T> datas) {
        // Keeps the caller's list itself, so later edits to it show after the next notify call;
        // passing null empties the view.
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View itemView = LayoutInflater.from(mContext).inflate(getItemView(), parent, false);
        return getViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract VH getViewHolder(View itemView);

    public abstract int getItemView();

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            // Each subclass holder gets its @BindView fields set here, before its own constructor
            // body runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
