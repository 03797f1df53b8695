package com.garderio.beijingaxj.fragment.live;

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
import com.garderio.beijingaxj.fragment.live.teacherglive.TeachergAllFragment;
import com.garderio.beijingaxj.fragment.live.teacherglive.TeachergGuanzhuFragment;
import com.garderio.beijingaxj.fragment.live.teacherglive.TeachergMyFragment;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;

/**
 * LiveFragment page 2 (教师直播): all teacher lives, lives of the teachers I follow, my follows and fans.
 */
public class TeachergLiveFragment extends BaseFragment {
    TextView[] tabs;
    ViewPager viewpage;
    private ArrayList<Fragment> fsRes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_pages, container, false);
        tabs = new TextView[]{view.findViewById(R.id.tv_tab1), view.findViewById(R.id.tv_tab2), view.findViewById(R.id.tv_tab3)};
        viewpage = view.findViewById(R.id.vp_pages);
        return view;
    }

    @Override
    protected void initLogic() {
        tabs[0].setText("全部直播");
        tabs[1].setText("我的关注");
        tabs[2].setText("我的");
        fsRes.add(new TeachergAllFragment());
        fsRes.add(new TeachergGuanzhuFragment());
        fsRes.add(new TeachergMyFragment());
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
                    showTitle(index);
                    viewpage.setCurrentItem(index);
                }
            });
        }
        showTitle(0);
    }

    private void showTitle(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == position ? "#1D6FF2" : "#333333"));
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
