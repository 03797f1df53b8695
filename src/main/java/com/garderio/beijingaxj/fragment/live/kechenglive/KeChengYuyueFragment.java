/*
 * Lists KechengLiveModel rows from a remote service, ten per page, with pull-to-refresh, load-more
 * and a cancel action on each row. initLogic builds the adapter over mList and requests page 1
 * through initData, then attaches the listeners. Each reply is merged into mList before the
 * adapter is notified. The page field is shared by the refresh, load-more, failure and event
 * paths. onDestroyView can null the bound views while a request is still running, so the callbacks
 * check them first. A successful cancel reloads the list, and so does an event with code 26 and
 * data "2".
 */
package com.garderio.beijingaxj.fragment.live.kechenglive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterkechengYuyueList;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.entity.KechengLiveModel;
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

public class KeChengYuyueFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rl_recycle)
    RecyclerView rl_recycle;
    @BindView(R.id.nodata)
    NoDataView nodata;
    AdapterkechengYuyueList adapter;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * One-based page of the last request. It is reset to 1 for a reload, raised before each
     * load-more and lowered again if that load-more fails. After pages 1 to 3 it is 3; a load-more
     * sends 4, and if that fails it goes back to 3.
     */
    int page = 1;
    /**
     * Handed to the adapter when it is built. Each change below is followed by
     * notifyDataSetChanged, and row positions from the adapter index into this list.
     */
    List<KechengLiveModel> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhibo_yuyue, container, false);
        // Fills the @BindView fields. The Unbinder is kept so that onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    protected void initLogic() {
        initBar();
        // The adapter is created here, ahead of initClick, because initClick registers the cancel
        // listener on it.
        adapter = new AdapterkechengYuyueList(getActivity(), mList);
        rl_recycle.setAdapter(adapter);
        rl_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        initData(false);
        initClick();
    }

    private void initClick() {
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData(false);
            }
        });
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        adapter.setClickAdapterkechengYuyueList(new AdapterkechengYuyueList.DataClicklistener() {
            @Override
            public void quxiaoyy(int position) {
                // The id and zbid are both read from the row at this position, so mList must still
                // hold that row at the same index.
                String id = mList.get(position).getId();
                String zbid = mList.get(position).getZbid();
                quxiao(id, zbid);
            }
        });
    }

    public void quxiao(String id, String zbid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.activity.SubscribeInfoService");
        // The cancel request names its operation through serviceName and methodName, and passes
        // the row's id and zbid in requestJson.
        map.put("methodName", "delayZbScribeInfo");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("zbid", zbid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("requestJson", jsonObject);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String total) {

                toast("取消报名成功");
                // After cancelling, the list is reloaded from page 1 instead of removing the row
                // locally, while the view is bound.
                if (smart != null) initData(false);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                if (smart != null) smart.finishRefresh();
            }
        });
    }

    private void initData(boolean isref) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.activity.SubscribeInfoService");
        map.put("methodName", "selectZbScribeInfo");

        if (!isref) {
            page = 1;
            // A reload turns load-more back on, in case an earlier result switched it off.
            smart.setEnableLoadmore(true);
        } else {
            page++;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Sent as strings. A reload followed by one load-more sends pageNumber "1" and then
            // "2", each with pageSize "10". Unlike the saved-entries query, no type field is sent.
            jsonObject.put("pageNumber", page + "");
            jsonObject.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        map.put("requestJson", jsonObject);

        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String total) {

                List<KechengLiveModel> list = FastJsonUtil.getList(result, KechengLiveModel.class);
                // The reply can arrive after the view is unbound.
                if (nodata == null) return;
                if (list.size() != 0) {
                    nodata.setVisibility(View.GONE);
                    // A reload replaces the rows; a load-more appends the new page after them.
                    if (!isref) {
                        mList.clear();
                    }
                    mList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    if (!isref) {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty reload clears mList; an empty load-more page keeps it. The
                    // placeholder shows only when page 1 came back empty and nothing is listed.
                    if (page == 1 && mList.size() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                        if (isref) {
                            smart.setEnableLoadmore(false);
                        }
                    }
                }
                // Finishes whichever indicator started this request.
                dismisRefert();

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // A failed load-more page is asked for again next time.
                if (isref) page--;
                // The view may already be unbound when a failure arrives.
                if (smart != null) dismisRefert();
            }
        });
    }

    public void dismisRefert() {
        // Ends both animations, so one helper serves both gestures. It needs smart to be bound.
        smart.finishRefresh();
        smart.finishLoadmore();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 26) {
            // Code 26 is shared with the saved-entries fragment, and data "2" selects this list.
            // The data must be a String for the cast to succeed.
            if (((String) eventCenter.getData()).equals("2")) {
                page = 1;
                initData(false);
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the callbacks' null checks detect.
        unbinder.unbind();
    }
}
