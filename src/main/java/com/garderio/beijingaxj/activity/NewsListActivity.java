/*
 * Shows a paged list of news items with pull-to-refresh and load-more. initData is the single
 * loader. With more false it restarts from page 1 and re-enables load-more; with more true it asks
 * for the next page. Both send pageNumber and a pageSize of 10 to the news service. The response
 * either replaces or extends dataList, which the adapter shares. An empty page turns load-more off
 * until the next refresh, and the no-data view is shown whenever dataList is empty after a
 * successful response.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.HomeStudyAdapter;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.NewsModel;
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

/**
 * 页面: 学习资讯
 */
public class NewsListActivity extends BaseActivity {
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.icon_back)
    ImageView iconBack;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rel_con)
    RelativeLayout relCon;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.nd_nodata)
    NoDataView ndNodata;
    /**
     * Created once in initAdapter and changed in place. The adapter holds the same instance, so
     * reassigning this field would detach it from the displayed list.
     */
    List<NewsModel> dataList;
    HomeStudyAdapter adapter;
    /**
     * 1-based page of the news list. It is reset to 1 on refresh and advanced by one on each
     * load-more, and goes back by one when that load-more fails.
     */
    int page = 1;
    
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_news_list);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        // initAdapter must run before initData, since the response callback writes into dataList
        // and notifies adapter.
        initAdapter();
        initBar();
        setTitle("学习资讯");
        initData(false);
        initClick();
    }

    private void initClick() {
        //加载更多
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        //刷新
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }
        });
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new HomeStudyAdapter(this,dataList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
    }

    private void initData(final boolean more) {
        if (more) {
            page++;
        } else {
            page = 1;
            // A refresh turns load-more back on because an earlier empty page may have disabled
            // it.
            smart.setEnableLoadmore(true);
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "mgr.service.management.NewsService");
        params.put("methodName", "selectAllNewsByPage");

        JSONObject json = new JSONObject();
        try {
            // Both values are sent as strings; for example, page 3 is sent as "3".
            json.put("pageNumber", "" + page);
            json.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSONObject itself is put into params, not its string form.
        params.put("requestJson", json);

        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String jsonStr) {

                List<NewsModel> dataJJList = FastJsonUtil.getList(data, NewsModel.class);
                // A refresh clears the old items only when the response arrives, so the previous
                // list stays visible while loading and is kept if the request fails.
                if (!more) {
                    dataList.clear();
                }
                if (dataJJList != null && dataJJList.size() != 0) {
                    dataList.addAll(dataJJList);
                }
                // A null or empty page ends paging. For example, with 25 items, pages 1 to 3
                // return 10, 10 and 5, load-more stays on after page 3, and the empty page 4
                // disables it.
                if (dataJJList == null || dataJJList.size() == 0) {
                    smart.setEnableLoadmore(false);
                }
                if (dataList.size() == 0) {
                    ndNodata.setVisibility(View.VISIBLE);
                } else {
                    ndNodata.setVisibility(View.GONE);
                }

                // Both finish calls are made whichever gesture started the request, so either
                // indicator stops.
                smart.finishLoadmore();
                smart.finishRefresh();
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String msg) {
                if (more) {
                    // Undoing the increment makes the next load-more request the same page number
                    // again instead of skipping it.
                    page--;
                }
                toast(msg);
                smart.finishLoadmore();
                smart.finishRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
