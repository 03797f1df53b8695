/*
 * Lists the user's saved entries (ShoucangModel) from a remote service, ten rows per page, with
 * pull-to-refresh, load-more and a remove action on each row. initLogic builds the adapter over
 * mList and requests page 1, then attaches the listeners. getListData posts the query and merges
 * each reply into mList before notifying the adapter. The page field is shared by the refresh,
 * load-more, failure and event paths. onDestroyView can null the bound views while a request is
 * still running, so the callbacks check them first. A successful removal reloads the list, and so
 * does an event with code 26 and data "1".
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
import com.garderio.beijingaxj.adapter.AdapterkechengLiveShoucangList;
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

public class KeChengShoucangFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.zhibo_shoucang_recycle)
    RecyclerView zhibo_shoucang_recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.nodata)
    NoDataView nodata;
    AdapterkechengLiveShoucangList adapter;
    /**
     * Handed to the adapter when it is built. Each change below clears or extends this list and is
     * followed by notifyDataSetChanged, and row positions from the adapter index into it.
     */
    List<ShoucangModel> mList = new ArrayList<>();
    /**
     * One-based page of the last request. It is reset to 1 for a reload, raised before each
     * load-more and lowered again if that load-more fails. After pages 1 and 2 it is 2; a
     * load-more sends 3, and if that fails it goes back to 2.
     */
    private int page = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhibo_shoucang, container, false);
        // Fills the three @BindView fields from the inflated layout. The returned Unbinder is kept
        // so that onDestroyView can null those fields again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initLogic() {
        initBar();
        // initData must run before initClick, because initClick registers the remove listener on
        // the adapter that initData creates.
        initData();
        initClick();
    }

    private void initClick() {

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getListData(false);
            }
        });
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                getListData(true);
            }
        });
        adapter.setClickAdapterkechengLiveShoucangList(new AdapterkechengLiveShoucangList.DataClicklistener() {
            @Override
            public void quxiaoyy(int position) {
                // The position is looked up in mList, so the adapter's rows must be in the same
                // order as mList.
                String hdzbid = mList.get(position).getHdzbid();
                quxiao(hdzbid);
            }
        });
    }

    private void initData() {
        adapter = new AdapterkechengLiveShoucangList(getActivity(), mList);
        zhibo_shoucang_recycle.setAdapter(adapter);
        zhibo_shoucang_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        getListData(false);
    }

    public void quxiao(String hdzbid){
        HashMap<String, Object> map = new HashMap<>();
        // serviceName and methodName name the remote operation, and requestJson carries its
        // arguments: the entry's hdzbid and the same type "1" that the list query sends.
        map.put("serviceName", "mgr.service.activity.SubscribeInfoService");
        map.put("methodName", "delayScInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("hdzbid", hdzbid);
            jsonObject.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", jsonObject);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String total) {

                toast("取消收藏成功");
                // After a removal the whole list is reloaded from page 1 rather than dropping the
                // row locally, while the view is bound.
                if (smart != null) getListData(false);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                if (smart != null) smart.finishRefresh();
            }
        });
    }

    public void getListData(boolean isref) {
        HashMap<String, Object> map = new HashMap<>();
        if (!isref) {
            page = 1;
            // A reload turns load-more back on, in case an earlier result switched it off.
            smart.setEnableLoadmore(true);
        } else {
            page++;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The page number and page size are sent as strings. For example, a reload followed by
            // two load-mores sends pageNumber "1", then "2", then "3", each with pageSize "10".
            jsonObject.put("pageNumber", page+"");
            jsonObject.put("pageSize", "10");
            jsonObject.put("type", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.activity.SubscribeInfoService");
        map.put("methodName", "selectScInfo");
        map.put("requestJson", jsonObject);

        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String total) {

                List<ShoucangModel> list = FastJsonUtil.getList(result, ShoucangModel.class);
                // The reply can arrive after the view is unbound.
                if (nodata == null) return;
                if (list.size() != 0) {
                    nodata.setVisibility(View.GONE);
                    if (!isref) {
                        // A reload replaces the rows; a load-more appends the new page after them.
                        mList.clear();
                    }
                    mList.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    if (!isref) {
                        mList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty reload clears the rows; an empty load-more page keeps them. The
                    // placeholder shows only when nothing is listed at all.
                    if (page == 1 && mList.size() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                        if (isref) {
                            smart.setEnableLoadmore(false);
                        }
                    }

                }
                // Both indicators are finished, whichever gesture started this request.
                dismisRefert();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // A failed load-more page is asked for again next time.
                if (isref) page--;
                if (smart != null) dismisRefert();
            }
        });
    }

    public void dismisRefert() {
        // Ends the refresh and load-more animations together, so one helper closes whichever one
        // was running. It needs smart to be bound.
        smart.finishRefresh();
        smart.finishLoadmore();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Code 26 is shared with the other list fragment, and data "1" selects this one. The data
        // must be a String for the cast to succeed.
        if (eventCenter.getEventCode() == 26) {
            if (((String) eventCenter.getData()).equals("1")) {
                page = 1;
                getListData(false);
            }
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the null checks in the request callbacks detect.
        unbinder.unbind();
    }
}
