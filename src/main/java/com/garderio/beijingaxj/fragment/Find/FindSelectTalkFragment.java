package com.garderio.beijingaxj.fragment.Find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterSelectTalk;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.entity.HuaTiModel;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows topics in a three-column grid. Its data is pushed in from outside through setList.
 */
public class FindSelectTalkFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    Unbinder unbinder;
    List<HuaTiModel> mList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_talk_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter holds mList itself, so setList must change that same list instance rather
        // than assign a new one.
        AdapterSelectTalk selectTalk = new AdapterSelectTalk(mList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setHasFixedSize(true);
        // With nested scrolling off, scroll gestures go to the enclosing scroll container instead
        // of this list.
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(manager);
        rv.setAdapter(selectTalk);
    }

    /**
     * Replaces the contents of mList and redraws the grid once it is shown. A null or empty
     * argument leaves the list empty.
     */
    public void setList(List<HuaTiModel> list){
        mList.clear();
        if (list != null && list.size() > 0) {
            mList.addAll(list);
        }
        if (rv != null && rv.getAdapter() != null) rv.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
