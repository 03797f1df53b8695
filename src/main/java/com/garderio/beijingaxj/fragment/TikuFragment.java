package com.garderio.beijingaxj.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.MyPagerAdapter;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.fragment.kecheng.KechengFragment1;
import com.garderio.beijingaxj.fragment.kecheng.KechengFragment2;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;

/**
 * MainActivity tab 1: page 0 the course list (KechengFragment1), page 1 the question bank
 * (KechengFragment2). HomeFragment's shortcuts pick the page: event 5 (courses) page 0, event 6
 * (question bank) page 1.
 */
public class TikuFragment extends BaseFragment {
    TextView[] tabs;
    ViewPager viewpage;
    private ArrayList<Fragment> fsRes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tiku, container, false);
        tabs = new TextView[]{view.findViewById(R.id.tv_tab1), view.findViewById(R.id.tv_tab2)};
        viewpage = view.findViewById(R.id.vp_pages);
        return view;
    }

    @Override
    protected void initLogic() {
        initBar();
        fsRes.add(new KechengFragment1());
        fsRes.add(new KechengFragment2());
        viewpage.setAdapter(new MyPagerAdapter(getChildFragmentManager(), getActivity(), fsRes));
        viewpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPosition(index);
                }
            });
        }
        showTitle(0);
    }

    public void setPosition(int position) {
        showTitle(position);
        viewpage.setCurrentItem(position);
    }

    private void showTitle(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == position ? "#1D6FF2" : "#333333"));
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 5) {
            setPosition(0);
        }
        if (eventCenter.getEventCode() == 6) {
            setPosition(1);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
