/*
 * Lists entries returned by selectScInfo in a vertical list, with two tabs choosing the category
 * requested and swipe gestures for reload and load-more. initData creates the adapter on mList,
 * attaches it and sends the first request. initClick then wires the tabs, the refresh layout and
 * the adapter's row callback. The row callback posts a removal for that row's hdzbid and reloads
 * page 1 on success. page and type are shared state read by every request, and an event with code
 * 27 and data "1" also triggers a reload.
 */
package com.garderio.beijingaxj.fragment.live.huodong;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdaptershoucangList;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.entity.ShoucangModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HuoDongShoucangListFragment extends BaseFragment {
    @BindView(R.id.shoucang_fragnet_recycle)
    RecyclerView shoucang_fragnet_recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.nodata)
    NoDataView nodata;

    /**
     * Created in initData; initClick registers a callback on it, so initData must run first.
     */
    AdaptershoucangList adapter;
    List<ShoucangModel> mList=new ArrayList<>();

    private int page = 1;
    /**
     * Selected tab, 1 or 2, starting at 1 to match tv1; getListData maps it to hdlb "0" or "1".
     */
    private int type = 1;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shoucang, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void initLogic() {

        initBar();
        initData();
        initClick();
    }

    private void initClick() {
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv1.setBackgroundResource(R.drawable.xshd);
                tv1.setTextColor(Color.parseColor("#FFFFFF"));
                tv2.setBackgroundResource(R.drawable.xxhd);
                tv2.setTextColor(Color.parseColor("#333333"));
                // Switching tabs always reloads from page 1 and re-enables load-more.
                type=1;
                getListData(type,false);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv2.setBackgroundResource(R.drawable.xshd);
                tv2.setTextColor(Color.parseColor("#FFFFFF"));
                tv1.setBackgroundResource(R.drawable.xxhd);
                tv1.setTextColor(Color.parseColor("#333333"));
                type=2;
                getListData(type,false);
            }
        });

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getListData(type, false);
            }
        });

        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                getListData(type, true);
            }
        });


        adapter.setClickAdaptershoucangList(new AdaptershoucangList.DataClicklistener() {
            @Override
            public void click(int position) {
                // position indexes mList, the list the adapter was built on, so the tapped row's
                // hdzbid is read from the same data the adapter shows.
                String hdzbid = mList.get(position).getHdzbid();
                quxiaoyy(hdzbid);
            }
        });

    }



    private void initData() {
        adapter=new AdaptershoucangList(getActivity(),mList);
        shoucang_fragnet_recycle.setAdapter(adapter);
        shoucang_fragnet_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The first request goes out for tab 1 before initClick has attached any listener.
        getListData(type,false);

    }


    /**
     * isref false sets page to 1 and re-enables load-more; true advances page by one. A reload
     * replaces mList's contents and a load-more appends to them; nodata shows when no row is left.
     */
    public void getListData( int tabType, boolean isref) {
        HashMap<String, Object> map = new HashMap<>();
        if (!isref) {
            page = 1;
            smart.setEnableLoadmore(true);
        } else {
            page += 1;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("pageNumber", page + "");
            object.put("pageSize", "10");
            // Any type other than 1 or 2 leaves hdlb out.
            if (tabType==1){
                object.put("hdlb", "0");
            }else if (tabType==2){
                object.put("hdlb", "1");
            }
            // A fixed request value, unrelated to the type field; quxiaoyy sends the same "0".
            object.put("type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("serviceName", "mgr.service.activity.SubscribeInfoService");
        map.put("methodName", "selectScInfo");
        map.put("requestJson", object);

        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                List<ShoucangModel> list = FastJsonUtil.getList(data, ShoucangModel.class);
                // The reply can arrive after the view is unbound.
                if (nodata == null) return;
                if (!isref) {
                    mList.clear();
                }
                mList.addAll(list);
                adapter.notifyDataSetChanged();
                // Unlike the grid list, an empty load-more page here does not switch load-more
                // off; it only leaves earlier rows in place.
                if (mList.size()==0){
                    nodata.setVisibility(View.VISIBLE);
                }else {
                    nodata.setVisibility(View.GONE);
                }
                smart.finishRefresh();
                dismisRefert();
            }

            @Override
            public void onFailure(String message) {
                toast(message);
                // A failed load-more page is asked for again next time.
                if (isref) page -= 1;
                if (smart != null) dismisRefert();
            }
        });
    }

    public void dismisRefert() {
        smart.finishRefresh();
        smart.finishLoadmore();
    }

    /**
     * Posts delayScInfo for one hdzbid. On success it reloads page 1, so the removed row
     * disappears and nodata is updated; on failure it only ends a running refresh.
     */
    public void quxiaoyy(String hdzbid) {
        HashMap<String, Object> map = new HashMap<>();


        map.put("serviceName", "mgr.service.activity.SubscribeInfoService");
        map.put("methodName", "delayScInfo");

        JSONObject object = new JSONObject();
        try {
            object.put("hdzbid", hdzbid);
            object.put("type", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", object);

        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                toast("取消收藏成功");
                // Guarded because the reply can arrive after the view is unbound.
                if (smart != null) getListData(type,false);
            }

            @Override
            public void onFailure(String message) {
                toast(message);
                if (smart != null) smart.finishRefresh();
            }
        });

    }


    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only code 27 with data "1" reloads; the cast assumes the data for that code is a String.
        if (eventCenter.getEventCode()==27){
            if (((String)eventCenter.getData()).equals("1")){
                page=1;
                getListData(type,false);
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the request callbacks check nodata or smart for null because of
        // this.
        unbinder.unbind();
    }
}
