/*
 * Three-page tab host: the calls in addPages fill tabs 1 to 3 in order, so it uses every tab the
 * base allows and none is hidden.
 */
package com.garderio.beijingaxj.fragment.live;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.fragment.PagesFragment;
import com.garderio.beijingaxj.fragment.live.huodong.HuoDongListFragment;
import com.garderio.beijingaxj.fragment.live.huodong.HuoDongShoucangListFragment;
import com.garderio.beijingaxj.fragment.live.huodong.HuoDongYuyueFragment;

/**
 * LiveFragment page 0 (活动): all activities, my sign-ups, my favourite activities.
 */
public class HuodongFragment extends PagesFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_live_pages;
    }

    /**
     * Page indexes follow this order: 0 all activities, 1 sign-ups, 2 favourites; reordering
     * changes which page setPosition(0) shows.
     */
    @Override
    protected void addPages() {
        page("全部活动", new HuoDongListFragment());
        page("我的预约", new HuoDongYuyueFragment());
        page("我的收藏", new HuoDongShoucangListFragment());
    }
}
