/*
 * Passes the context and the activity list unchanged to AdapterHuodongList, so the training list
 * gets the same card rows as the other activity lists.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;

import com.garderio.beijingaxj.entity.HuodongModel;

import java.util.List;

/**
 * The home page training list: the activity cards of AdapterHuodongList.
 */
public class HomeHotAdapter extends AdapterHuodongList {
    public HomeHotAdapter(Context mContext, List<HuodongModel> mList) {
        super(mContext, mList);
    }
}
