/*
 * Adds a selected row position to BaseRecycleAdapter for subclasses to read while binding. The
 * position starts at 0, and setSelPosition stores a new one and rebinds every row.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;

public abstract class SelectAdapter<VH extends BaseRecycleAdapter.BaseViewHolder, T> extends BaseRecycleAdapter<VH, T> {

    protected int mSelPosition = 0;

    public SelectAdapter(Context ctx) {
        super(ctx);
    }

    public void setSelPosition(int selPosition) {
        this.mSelPosition = selPosition;
        notifyDataSetChanged();
    }
}
