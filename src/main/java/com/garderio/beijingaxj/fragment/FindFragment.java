/*
 * Shows three child fragments in a ViewPager under a row of tab titles, each tab drawn as a pair
 * of TextViews: the "1" view marks the selected page and the "0" view is the tappable one.
 * onCreateView binds the views, then initLogic fills the pager and wires the taps. showTitle keeps
 * the titles in step with the pager whether the page changes by tap, swipe or incoming event. The
 * post button opens a submit screen or login depending on the stored user id, and onDestroyView
 * releases the bindings.
 */
package com.garderio.beijingaxj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.SubmitFindActivity;
import com.garderio.beijingaxj.adapter.MyPagerAdapter;
import com.garderio.beijingaxj.base.ActivityStackManager;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.fragment.Find.FindCircleFragment;
import com.garderio.beijingaxj.fragment.Find.FindPersonalFragment;
import com.garderio.beijingaxj.fragment.Find.FindRecommendFragment;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;

/**
 * Fields marked with BindView are assigned by FindFragment_ViewBinding when onCreateView binds
 * them, and set back to null on unbind.
 */
public class FindFragment extends BaseFragment {
    @BindView(R.id.tv_tj1)
    TextView tvTj1;
    @BindView(R.id.tv_tj0)
    TextView tvTj0;
    @BindView(R.id.tv_qz1)
    TextView tvQz1;
    @BindView(R.id.tv_qz0)
    TextView tvQz0;
    @BindView(R.id.tv_grdt0)
    TextView tvGrdt0;
    @BindView(R.id.tv_grdt1)
    TextView tvGrdt1;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.iv_ft)
    ImageView ivFt;
    /**
     * Page list handed to the adapter; its order (recommend, circle, personal) sets the indices 0,
     * 1 and 2 that showTitle and setCurrentItem use.
     */
    private ArrayList<Fragment> fsRes = new ArrayList<>();
    FindRecommendFragment fragment1;
    FindCircleFragment fragment2;
    /**
     * Kept as a field so onEventComing can call initData on the third page directly.
     */
    FindPersonalFragment fragment3;
    @BindView(R.id.bar)
    View bar;
    Unbinder unbinder;

    public FindFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        // The Unbinder returned here is what onDestroyView must call to clear the view fields.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    /**
     * For p of 0 or 1, that tab shows its "1" view and hides its "0" view while the other two tabs
     * show "0"; any other p, such as 2 or 5, selects the third tab. Example: p = 1 leaves tvTj0,
     * tvQz1 and tvGrdt0 visible.
     */
    public void showTitle(int p) {
        if (p == 0) {
            tvTj1.setVisibility(View.VISIBLE);
            tvTj0.setVisibility(View.GONE);
            tvQz0.setVisibility(View.VISIBLE);
            tvQz1.setVisibility(View.GONE);
            tvGrdt0.setVisibility(View.VISIBLE);
            tvGrdt1.setVisibility(View.GONE);
        } else if (p == 1) {
            tvTj0.setVisibility(View.VISIBLE);
            tvTj1.setVisibility(View.GONE);
            tvQz1.setVisibility(View.VISIBLE);
            tvQz0.setVisibility(View.GONE);
            tvGrdt0.setVisibility(View.VISIBLE);
            tvGrdt1.setVisibility(View.GONE);
        } else {
            tvTj0.setVisibility(View.VISIBLE);
            tvTj1.setVisibility(View.GONE);
            tvQz0.setVisibility(View.VISIBLE);
            tvQz1.setVisibility(View.GONE);
            tvGrdt1.setVisibility(View.VISIBLE);
            tvGrdt0.setVisibility(View.GONE);
        }
    }

    /**
     * initData attaches the adapter that the click handlers from initClick page through.
     */
    @Override
    protected void initLogic() {
        initBar();
        initData();
        initClick();


    }

    /**
     * Listeners go only on the "0" views, so the current tab, whose "0" view is gone, takes no
     * taps until another tab is chosen.
     */
    private void initClick() {
        tvTj0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Titles are set before paging; onPageSelected then calls showTitle again with the
                // same index, which leaves the same state.
                showTitle(0);
                viewpage.setCurrentItem(0);
            }
        });
        tvQz0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitle(1);
                viewpage.setCurrentItem(1);
            }
        });
        tvGrdt0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitle(2);
                viewpage.setCurrentItem(2);
            }
        });
        ivFt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id sends the user to login after clearing the activity stack.
                // getUserBm must not return null here.
                if (!MyApplication.getInstance().getUserBm().equals("")) {
                    startActivity(new Intent(getContext(), SubmitFindActivity.class));
                } else {
                    ActivityStackManager.getInstance().killAllActivity();
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWebView("http://203.0.113.10:5500/H5/#/search");
            }
        });
    }

    private void initData() {
        fragment1 = new FindRecommendFragment();
        fsRes.add(fragment1);
        fragment2 = new FindCircleFragment();
        fsRes.add(fragment2);
        fragment3 = new FindPersonalFragment();
        fsRes.add(fragment3);

        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        viewpage.setAdapter(new MyPagerAdapter(getChildFragmentManager(), getActivity(), fsRes));
        viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {//页面监听 ,监听页面切换
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title row in step when the user swipes instead of tapping.
                showTitle(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Code 9 moves to the third page and reloads it; code 3 reloads it without moving. The two
        // checks are separate ifs, so any code matches at most one.
        if (eventCenter.getEventCode() == 9) {
            //个人动态
            showTitle(2);
            viewpage.setCurrentItem(2);
            fragment3.initData();
        }
        if (eventCenter.getEventCode() == 3) {
            //个人动态
            fragment3.initData();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; a second call would throw from the binding's unbind.
        unbinder.unbind();
    }
}
