/*
 * Shows a paged list of FabuModel items, ten per page, in a RecyclerView inside a
 * SmartRefreshLayout. initLogic binds the adapter to mList and starts the first load.
 * Pull-to-refresh and event code 25 reload from page one, and load-more asks for the next page.
 * initData sets page before it builds and posts the request. Its callbacks either replace or
 * extend mList, then close both refresh indicators. When the application's getGouModel() is set,
 * its non-empty getMc and getId values are added to the query as bmmc and bmid.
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

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterFindRecommend;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.FabuModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FindRecommendFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    Unbinder unbinder;
    /**
     * The adapter is built over this same instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<FabuModel> mList = new ArrayList<>();
    AdapterFindRecommend adapterFindRecommend;
    /**
     * One-based page index. It is sent as the string "pageNumber" and is only changed inside
     * initData and its failure callback.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find_recommend, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initLogic() {

        // The adapter reads mList directly, so later clear and addAll calls followed by
        // notifyDataSetChanged are what the list shows.
        adapterFindRecommend = new AdapterFindRecommend(mList, false, true, mContext, 1);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapterFindRecommend);
        // The first load runs before the listeners are attached; initData(false) sets page back to
        // 1 itself.
        initData(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                page = 1;
                initData(false);
            }
        });
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                // initData(true) raises page by one before sending.
                initData(true);
            }
        });
    }

    /**
     * A false isref reloads from page 1 and replaces mList, and a true isref appends the next
     * page. For example, after the first load page is 1, and two load-mores send "2" and then "3";
     * if the "3" request fails, page drops back to 2, so the next load-more sends "3" again.
     */
    private void initData(boolean isref) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("serviceName", "mgr.service.forum.TzxxService");
        map1.put("methodName", "selectHotTzxx");
        if (!isref) {
            page = 1;
            // A reload turns load-more back on, since an earlier empty page may have turned it
            // off.
            smart.setEnableLoadmore(true);
        } else {
            page++;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNumber", "" + page);
            // bmmc is added only when the model exists and getMc is not the empty string.
            if (MyApplication.getInstance().getGouModel()!=null&&!MyApplication.getInstance().getGouModel().getMc().equals("")) {
                jsonObject.put("bmmc", MyApplication.getInstance().getGouModel().getMc());
            }
            // type "2" and bmid are always sent together, and only when getId is non-empty.
            if (MyApplication.getInstance().getGouModel()!=null&&!MyApplication.getInstance().getGouModel().getId().equals("")) {
                jsonObject.put("type", "2");
                jsonObject.put("bmid", MyApplication.getInstance().getGouModel().getId());
            }
            jsonObject.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map1.put("requestJson", jsonObject);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map1, "rows", new ResultListener() {
            @Override
            public void onSuccess(String msg, String code) {
                // msg is parsed as a JSON list of FabuModel, and only a non-null result updates
                // the list.
                List<FabuModel> list = FastJsonUtil.getList(msg, FabuModel.class);
                if (list != null) {
                    // A reload drops the old rows before adding the new ones; load-more keeps
                    // them.
                    if (!isref){
                        mList.clear();
                    }else {
                        if (list.size()!=0){
                            if (!isref){
                                page = 1;
                            }
                        }else {
                            // An empty load-more page turns off further load-more until the next
                            // reload turns it back on.
                            smart.setEnableLoadmore(false);
                        }
                    }
                    mList.addAll(list);
                    adapterFindRecommend.notifyDataSetChanged();
                    dismisRefert();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // A failed load-more page is asked for again next time.
                if (isref) page--;
                dismisRefert();
            }
        });
    }

    /**
     * Both finish calls are made because the same callbacks serve refresh and load-more, and only
     * one of them is running at a time.
     */
    public void dismisRefert(){
        smart.finishRefresh();
        smart.finishLoadmore();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Event code 25 reloads from page 1, replacing the current rows.
            case 25://刷新数据
                initData(false);
                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

}
