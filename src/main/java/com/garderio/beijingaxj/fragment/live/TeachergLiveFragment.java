/*
 * A three-tab page of the live section, built the same way as the course-live page: PagesFragment
 * takes the tabs from addPages in call order, so all teacher lives come first, then the lives of
 * followed teachers, then the user's own page.
 */
package com.garderio.beijingaxj.fragment.live;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.fragment.PagesFragment;
import com.garderio.beijingaxj.fragment.live.teacherglive.TeachergAllFragment;
import com.garderio.beijingaxj.fragment.live.teacherglive.TeachergGuanzhuFragment;
import com.garderio.beijingaxj.fragment.live.teacherglive.TeachergMyFragment;

/**
 * LiveFragment page 2 (教师直播): all teacher lives, lives of the teachers I follow, my follows and fans.
 */
public class TeachergLiveFragment extends PagesFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_live_pages;
    }

    @Override
    protected void addPages() {
        page("全部直播", new TeachergAllFragment());
        page("我的关注", new TeachergGuanzhuFragment());
        page("我的", new TeachergMyFragment());
    }
}
