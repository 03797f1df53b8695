/*
 * Shows a list of discussion topics fetched from the mobile servlet in a RecyclerView with
 * pull-to-refresh, and opens a web page for a tapped topic. initLogic runs initData(), which
 * builds the adapter on the shared mList, fires the first request and registers the refresh and
 * item-click listeners. Each request goes through initData(boolean), which sets page and builds
 * the query. Its callback fills mList in place and stops the refresh animation. The rv and smart
 * views come from the ButterKnife binding made in onCreateView, so they must be bound before
 * initLogic runs.
 */
package com.garderio.beijingaxj.fragment.Find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterFindCircle;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.HuaTiModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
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

public class FindCircleFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    Unbinder unbinder;
    /**
     * The adapter is built on this same list instance, so responses are copied into it with
     * clear/addAll rather than assigning a new list.
     */
    List<HuaTiModel> mList = new ArrayList<>();
    AdapterFindCircle adapter;
    /**
     * The 1-based page number sent as pageNumber. initData(false) resets it to 1, and
     * initData(true) advances it by one.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_circle, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }

    @Override
    protected void initLogic() {
        initData();
    }

    private void initData() {
        adapter = new AdapterFindCircle(mList);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // This runs after setAdapter, so the first response always has an adapter to notify.
        initData(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // initData(false) sets page to 1 again, so a pull always reloads the first page
                // and replaces the list.
                initData(false);
            }
        });
        // Load-more stays off, so pulling down is the only gesture that reloads this list.
        smart.setEnableLoadmore(false);
        //点击话题进入
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, the list the adapter displays, so the id belongs to
                // the tapped row.
                Storage.startWebView("http://203.0.113.10:5500/H5/#/circle?id=" + mList.get(position).getId(), getActivity());
            }
        });
    }

    /**
     * With isref false the first page replaces mList. With isref true the next page is appended:
     * page 3 becomes 4 and the rows are added after the existing ones.
     */
    private void initData(final boolean isref) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("serviceName", "mgr.service.forum.HtService");
        param.put("methodName", "selectHtxxList");
        if (!isref) {
            page = 1;
        } else {
            page = page + 1;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNumber", page + "");
            jsonObject.put("pageSize", "99");
            // The department filter (type 2 plus bmid) is added only when a model is selected and
            // its id is non-empty. Otherwise the request is unfiltered.
            if (MyApplication.getInstance().getGouModel() != null && !MyApplication.getInstance().getGouModel().getId().equals("")) {
                jsonObject.put("type", "2");
                jsonObject.put("bmid", MyApplication.getInstance().getGouModel().getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("requestJson", jsonObject);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", param, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String propertyandvalue) {
                List<HuaTiModel> list1 = FastJsonUtil.getList(data, HuaTiModel.class);
                // When parsing yields null, neither the list nor the refresh animation is touched.
                if (list1 != null) {
                    if (!isref) {
                        mList.clear();
                    } else {
                        // An empty follow-up page turns load-more off, because no further pages
                        // are expected.
                        if (list1.size() == 0) {
                            smart.setEnableLoadmore(false);
                        }
                    }
                    mList.addAll(list1);
                    adapter.notifyDataSetChanged();
                    dismisRefert();
                }
            }

            @Override
            public void onFailure(String byReason) {
                toast(byReason);
                dismisRefert();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {

    }

    /**
     * Stops both the refresh and load-more animations. Both request callbacks call it so the
     * spinner never stays up.
     */
    public void dismisRefert() {
        smart.finishRefresh();
        smart.finishLoadmore();
    }
}
