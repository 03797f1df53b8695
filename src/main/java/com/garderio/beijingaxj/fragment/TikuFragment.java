/*
 * Two-page tab host; the order of the page calls fixes the indexes that onEventComing selects.
 */
package com.garderio.beijingaxj.fragment;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.fragment.kecheng.KechengFragment1;
import com.garderio.beijingaxj.fragment.kecheng.KechengFragment2;
import com.zds.base.entity.EventCenter;

/**
 * MainActivity tab 1: page 0 the course list (KechengFragment1), page 1 the question bank
 * (KechengFragment2). HomeFragment's shortcuts pick the page: event 5 (courses) page 0, event 6
 * (question bank) page 1.
 */
public class TikuFragment extends PagesFragment {

    @Override
    protected int layout() {
        return R.layout.fragment_tiku;
    }

    @Override
    protected void addPages() {
        // Called first in addPages, so it runs before the tabs get their titles.
        initBar();
        page("精品课程", new KechengFragment1());
        page("考试题库", new KechengFragment2());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Two separate checks rather than else-if; any code other than 5 or 6 leaves the page
        // unchanged.
        if (eventCenter.getEventCode() == 5) {
            setPosition(0);
        }
        if (eventCenter.getEventCode() == 6) {
            setPosition(1);
        }
    }
}
