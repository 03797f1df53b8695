/*
 * Serves a caller-owned list of fragments by position and reports its size as the page count. The
 * list is held, not copied, so changing it later needs notifyDataSetChanged on this adapter.
 */
package com.garderio.beijingaxj.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Tab pager over the fragments given, in their list order. A page keeps its view while the pager
 * lives: the pages fill their views from network replies that may arrive after a switch.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MyPagerAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The FragmentManager calls this only when it holds no fragment for the position yet; an
        // index past the list end throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
