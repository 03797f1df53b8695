/*
 * A two-tab page of the live section: PagesFragment builds its tabs from addPages in call order,
 * here the live bookings list and then the favourite lives list, inside the shared
 * fragment_live_pages layout.
 */
package com.garderio.beijingaxj.fragment.live;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.fragment.PagesFragment;
import com.garderio.beijingaxj.fragment.live.kechenglive.KeChengShoucangFragment;
import com.garderio.beijingaxj.fragment.live.kechenglive.KeChengYuyueFragment;

/**
 * LiveFragment page 1 (课程直播): my live bookings, my favourite lives.
 */
public class KechengLiveFragment extends PagesFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_live_pages;
    }

    @Override
    protected void addPages() {
        page("我的预约", new KeChengYuyueFragment());
        page("我的收藏", new KeChengShoucangFragment());
    }
}
