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
import com.garderio.beijingaxj.fragment.live.kechenglive.KeChengShoucangFragment;
import com.garderio.beijingaxj.fragment.live.kechenglive.KeChengYuyueFragment;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;

/**
 * LiveFragment page 1 (课程直播): my live bookings, my favourite lives.
 */
public class KechengLiveFragment extends BaseFragment {
    TextView[] tabs;
    ViewPager viewpage;
    private ArrayList<Fragment> fsRes = new ArrayList<>();
    /**
     * Page to show; LiveFragment may call setPosition before this page's view exists.
     */
    private int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_pages, container, false);
        tabs = new TextView[]{view.findViewById(R.id.tv_tab1), view.findViewById(R.id.tv_tab2), view.findViewById(R.id.tv_tab3)};
        viewpage = view.findViewById(R.id.vp_pages);
        return view;
    }

    @Override
    protected void initLogic() {
        tabs[0].setText("我的预约");
        tabs[1].setText("我的收藏");
        tabs[2].setVisibility(View.GONE);
        tabs = new TextView[]{tabs[0], tabs[1]};
        fsRes.add(new KeChengYuyueFragment());
        fsRes.add(new KeChengShoucangFragment());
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
        showTitle(position);
        viewpage.setCurrentItem(position);
    }

    /**
     * Selects a page (LiveFragment: 0 on HomeFragment's "more" shortcut).
     */
    public void setPosition(int position) {
        this.position = position;
        if (viewpage != null) {
            showTitle(position);
            viewpage.setCurrentItem(position);
        }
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
