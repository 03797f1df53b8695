/*
 * Adds nothing to AdapterHuodongList: the constructor passes the context and the activity list
 * straight up, so this strip shows the same cards.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;

import com.garderio.beijingaxj.entity.HuodongModel;

import java.util.List;

/**
 * The home page activity strip (one horizontal row): the activity cards of AdapterHuodongList.
 */
public class HomeHdHotAdapter extends AdapterHuodongList {
    public HomeHdHotAdapter(Context mContext, List<HuodongModel> mList) {
        super(mContext, mList);
    }
}
