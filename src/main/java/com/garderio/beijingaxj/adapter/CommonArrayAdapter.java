/*
 * Abstract BaseAdapter over an array. Subclasses supply the row layout id and the binding for each
 * position. getView gets a ViewHolder through ViewHolder.get, lets the subclass bind it and
 * returns its convert view.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class CommonArrayAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected T[] datas;

    public CommonArrayAdapter(Context context) {
        mContext = context;
    }

    /**
     * Only replaces the array reference. The caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void bindData(T[] data) {
        this.datas = data;
    }

    @Override
    public int getCount() {
        // Before bindData is called, or after null is bound, the adapter reports 0 rows and
        // getItem returns null.
        return datas == null ? 0 : datas.length;
    }

    @Override
    public Object getItem(int position) {
        return datas == null ? null : datas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder msgHolder = ViewHolder.get(mContext, convertView, parent, getItemViewId());
        onBindViewHolder(msgHolder, position);
        return msgHolder.getConvertView();
    }

    protected abstract void onBindViewHolder(ViewHolder holder, int position);

    protected abstract int getItemViewId();
}
