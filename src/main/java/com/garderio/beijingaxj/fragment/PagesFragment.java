/*
 * Base for tab pages: a subclass supplies the layout and calls page once per child fragment inside
 * addPages; initLogic then hides unused tabs, wires the pager and the tab clicks, and selects the
 * stored position. The tab list and fragment list grow in step, so tab i always selects page i,
 * and position holds a requested page until the pager has an adapter.
 */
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
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;

/**
 * A tab host: title tabs tv_tab1..3 over a pager (vp_pages) of fragments, as TikuFragment and the
 * three pages of LiveFragment show them. Subclasses add their pages in addPages.
 */
public abstract class PagesFragment extends BaseFragment {
    /**
     * At most three pages: a fourth page call indexes past this array and throws.
     */
    private final int[] tabIds = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3};
    private final ArrayList<TextView> tabs = new ArrayList<>();
    private final ArrayList<Fragment> fsRes = new ArrayList<>();
    private View root;
    ViewPager viewpage;
    /**
     * Page to show; setPosition may be called before this page's view exists.
     */
    private int position = 0;

    protected abstract int layout();

    protected abstract void addPages();

    /** Adds one page under the next title tab. */
    protected void page(String title, Fragment fragment) {
        // The next free tab is chosen by how many pages exist, so the call order in addPages sets
        // both tab and page order; root must already be set, so page only works after
        // onCreateView.
        TextView tab = root.findViewById(tabIds[fsRes.size()]);
        tab.setText(title);
        tabs.add(tab);
        fsRes.add(fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(layout(), container, false);
        viewpage = root.findViewById(R.id.vp_pages);
        return root;
    }

    @Override
    protected void initLogic() {
        addPages();
        // Tabs left without a page, e.g. tv_tab3 when two pages are added, are hidden; a layout
        // without that id is skipped.
        for (int i = fsRes.size(); i < tabIds.length; i++) {
            View unused = root.findViewById(tabIds[i]);
            if (unused != null) unused.setVisibility(View.GONE);
        }
        viewpage.setAdapter(new MyPagerAdapter(getChildFragmentManager(), getActivity(), fsRes));
        viewpage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle(position);
            }
        });
        for (int i = 0; i < tabs.size(); i++) {
            // Copied to a final local so each tab's listener keeps its own index.
            final int index = i;
            tabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPosition(index);
                }
            });
        }
        // Applies a position requested before the adapter existed, or 0 if none was.
        setPosition(position);
    }

    /**
     * Selects a page (LiveFragment: 0 on HomeFragment's shortcuts; TikuFragment: events 5 and 6).
     */
    public void setPosition(int position) {
        this.position = position;
        // Before initLogic the pager or its adapter is missing, so only the position is stored and
        // applied later.
        if (viewpage != null && viewpage.getAdapter() != null) {
            showTitle(position);
            viewpage.setCurrentItem(position);
        }
    }

    private void showTitle(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(Color.parseColor(i == position ? "#1D6FF2" : "#333333"));
        }
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
