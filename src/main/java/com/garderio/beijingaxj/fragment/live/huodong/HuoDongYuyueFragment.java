/*
 * Shows a list of activity sign-ups fetched from the mobile servlet, with two tabs that choose the
 * hdlb value sent and a per-row action that cancels a sign-up. initLogic builds the adapter over
 * mList, wires the tabs and row clicks, then loads. Every reload goes through initData, which
 * posts selectActiviScribeInfo for the current type and refills mList in place. The field type is
 * the shared state: tab clicks set it, and pull-to-refresh, cancellation and event code 27 reuse
 * it so the same tab is reloaded. Replies arrive asynchronously, so callbacks may run after
 * onDestroyView has nulled the bound views.
 */
package com.garderio.beijingaxj.fragment.live.huodong;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.HomoYYmodel;
import com.garderio.beijingaxj.adapter.AdapterHuodongyuyueList;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HuoDongYuyueFragment extends BaseFragment {


    @BindView(R.id.yuyue_recycle)
    RecyclerView yuyue_recycle;
    /**
     * Handed to the adapter in initHot and afterwards only cleared and refilled, never reassigned;
     * row click positions index into it.
     */
    List<HomoYYmodel> mList = new ArrayList<>();
    AdapterHuodongyuyueList adapter;

    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Selected tab, 1 or 2, set only by the tab clicks; the default 1 matches tv1 as the first
     * tab, and initData maps it to the request's hdlb value.
     */
    int type = 1;
    @BindView(R.id.nodata)
    NoDataView nodata;
    /**
     * Set in onCreateView and used in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_mack_list, container, false);
        // Fills the @BindView fields from v; they stay non-null until unbinder.unbind() runs in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initLogic() {
        initBar();
        // initHot must run before initClick: it creates adapter, and initClick registers the row
        // click on it, which would throw a NullPointerException if adapter were still null.
        initHot();
        initClick();
        // Only pull-to-refresh is enabled; no load-more request is made here.
        smart.setEnableLoadmore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // A pull reloads whichever tab type currently holds.
                initData(type);
            }
        });
        initData(type);

    }

    private void initClick() {
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected tab gets the xshd background with white text and the other gets
                // xxhd with dark grey text; tv2's listener does the same swap, mirrored.
                tv1.setBackgroundResource(R.drawable.xshd);
                tv1.setTextColor(Color.parseColor("#FFFFFF"));
                tv2.setBackgroundResource(R.drawable.xxhd);
                tv2.setTextColor(Color.parseColor("#333333"));
                // Stored so later refreshes, cancellations and event reloads stay on this tab.
                type = 1;
                initData(type);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv2.setBackgroundResource(R.drawable.xshd);
                tv2.setTextColor(Color.parseColor("#FFFFFF"));
                tv1.setBackgroundResource(R.drawable.xxhd);
                tv1.setTextColor(Color.parseColor("#333333"));
                type = 2;
                initData(type);
            }
        });
        // position indexes mList, so it must match the adapter's current rows; that row's id and
        // hdid are sent to quxiaoyy.
        adapter.setItemClickAdapterHuodongyuyueList(new AdapterHuodongyuyueList.DataClicklistener() {
            @Override
            public void click(int position) {
                String id = mList.get(position).getId();
                String hdid = mList.get(position).getHdid();
                quxiaoyy(id, hdid);
            }
        });
    }

    /**
     * Posts delayActiviScribeInfo for one sign-up identified by id and hdid; on success it shows a
     * toast and reloads the current tab so the list reflects the change.
     */
    public void quxiaoyy(String id, String hdid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.activity.SubscribeInfoService");
        map.put("methodName", "delayActiviScribeInfo");
        JSONObject ob = new JSONObject();
        try {
            ob.put("id", id);
            ob.put("hdid", hdid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", ob);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {
                toast("取消报名成功");
                initData(type);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // smart is null once the view has been unbound, hence the check.
                if (smart != null) smart.finishRefresh();
            }
        });

    }

    /**
     * Sends hdlb "0" for type 1 and "1" for type 2; any other type sends an empty requestJson.
     */
    private void initData(int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.activity.SubscribeInfoService");
        map.put("methodName", "selectActiviScribeInfo");
        JSONObject ob = new JSONObject();
        try {
            if (type == 1) {
                ob.put("hdlb", "0");
            } else if (type == 2) {
                ob.put("hdlb", "1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", ob);

        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String message) {

                List<HomoYYmodel> list = FastJsonUtil.getList(data, HomoYYmodel.class);
                // The reply can arrive after the view is unbound.
                if (nodata == null) return;

                // The result replaces mList. An empty result also shows the no-data view.
                mList.clear();
                if (list.size() != 0) {
                    nodata.setVisibility(View.GONE);
                    mList.addAll(list);
                } else {
                    nodata.setVisibility(View.VISIBLE);
                }
                // The adapter redraws from mList, and finishRefresh ends the refresh state whether
                // the load came from a pull, a tab click or a reload.
                adapter.notifyDataSetChanged();
                smart.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                if (smart != null) smart.finishRefresh();
            }
        });

    }

    private void initHot() {
        // mList is passed here once; later loads change its contents rather than the reference.
        adapter = new AdapterHuodongyuyueList(getActivity(), mList);
        yuyue_recycle.setAdapter(adapter);
        yuyue_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData(type);
    }

    @Override
    protected void onEventComing(EventCenter center) {
        // Only event code 27 whose data is "2" reloads the current tab; other codes or data values
        // are ignored. data is cast to String, so this event must carry a String.
        if (center.getEventCode() == 27) {
            String data = (String) center.getData();
            if (data.equals("2")) {
                initData(type);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; callbacks still in flight then find smart and nodata null.
        unbinder.unbind();
    }
}
