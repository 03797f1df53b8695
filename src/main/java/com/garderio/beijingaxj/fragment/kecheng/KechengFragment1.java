/*
 * Shows a paged list of JingPinKeModel items, ten per page, in a RecyclerView inside a
 * SmartRefreshLayout. It also has two tap targets: a text view opens a fixed H5 page through
 * startWebView, and an image opens CardActivity. initLogic builds the adapter over mList, starts
 * the first load and sets refresh and load-more to call initData with false and true. initData
 * sets page, adds type "2" and bmid when the application's getGouModel() has a non-empty getId,
 * posts the request, then replaces or extends mList. onDestroyView releases the view bindings.
 */
package com.garderio.beijingaxj.fragment.kecheng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.CardActivity;
import com.garderio.beijingaxj.adapter.AdapterCurriculumList;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.JingPinKeModel;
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

public class KechengFragment1 extends BaseFragment {
    @BindView(R.id.kecheng_list_recycle)
    RecyclerView mKechengListRecycle;
    Unbinder unbinder;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * The adapter holds this same instance, so the list is cleared and refilled in place rather
     * than reassigned.
     */
    List<JingPinKeModel> mList = new ArrayList<>();
    AdapterCurriculumList adapter;
    @BindView(R.id.tv_kecheng)
    TextView tvkecheng;
    @BindView(R.id.rv_jjjy)
    ImageView rv_jjjy;
    /**
     * One-based page index, sent as the string "pageNumber". Only initData (and its failure
     * callback) and the refresh listener change it.
     */
    int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_huodong, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void initLogic() {
        initBar();
        adapter = new AdapterCurriculumList(getActivity(), mList);
        mKechengListRecycle.setAdapter(adapter);
        mKechengListRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load happens before the listeners are set; initData(false) puts page back to
        // 1.
        initData(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // initData(false) also resets page and re-enables load-more.
                page = 1;
                initData(false);
            }
        });
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                // page is raised by one inside initData before the request is built.
                initData(true);
            }
        });
        tvkecheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed H5 page through the base class's startWebView; this page does not
                // depend on page or on any list state.
                startWebView("http://203.0.113.10:5500/H5/#/My_curriculum");
            }
        });
        rv_jjjy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go(CardActivity.class);
            }
        });

    }

    /**
     * A false isref fetches page 1 and replaces mList, and a true isref fetches page + 1 and
     * appends to mList. For example, starting from page 1, a load-more sends "2". If that request
     * fails, page returns to 1, so retrying sends "2" again.
     */
    private void initData(boolean isref) {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("serviceName", "mgr.service.management.CourseMaintenanceService");
        map1.put("methodName", "selectCourInfo");
        if (!isref) {
            page = 1;
            // A reload turns load-more back on, because an earlier empty page may have switched it
            // off.
            smart.setEnableLoadmore(true);
        } else {
            page++;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNumber", "" + page);
            jsonObject.put("pageSize", "10");
            // type "2" and bmid are sent only when the model exists and its getId is not the empty
            // string; otherwise the request has just the paging fields.
            if (MyApplication.getInstance().getGouModel() != null && !MyApplication.getInstance().getGouModel().getId().equals("")) {
                jsonObject.put("type", "2");
                jsonObject.put("bmid", MyApplication.getInstance().getGouModel().getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map1.put("requestJson", jsonObject);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map1, "rows", new ResultListener() {
            @Override
            public void onSuccess(String msg, String code) {
                // msg is parsed as a JSON list of JingPinKeModel, and the list and indicators are
                // updated only if the result is non-null.
                List<JingPinKeModel> list = FastJsonUtil.getList(msg, JingPinKeModel.class);
                if (list != null) {
                    if (!isref) {
                        // A reload replaces the old rows; load-more keeps them and adds to the
                        // end.
                        mList.clear();
                    } else {
                        if (list.size() == 0) {
                            // A load-more that returns no rows turns load-more off until the next
                            // reload.
                            smart.setEnableLoadmore(false);
                        }
                    }
                    mList.addAll(list);
                    adapter.notifyDataSetChanged();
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
     * Both finish calls are made because this one method ends both refresh and load-more.
     */
    public void dismisRefert() {
        smart.finishRefresh();
        smart.finishLoadmore();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Releases the bindings made in onCreateView, so the bound view fields are null after this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
