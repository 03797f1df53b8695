/*
 * Shows learning items in a RecyclerView, fetched from the server twenty per page as the user
 * scrolls. Each onResume resets page to 1 and reloads, and reaching the end of the list increments
 * page and requests the next one. The callback of getDataList clears the shared list on page 1 and
 * appends each batch. It also tells the adapter whether more rows may follow, and shows the empty
 * view only when page 1 comes back empty.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterLearningSpace;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.LearingInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.NoDataView;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.log.XLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LearningSpaceActivity extends BaseActivity {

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
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.bar)
    View bar;
    @BindView(R.id.nd_nodata)
    NoDataView nd_nodata;
    /**
     * The same list object is handed to the adapter, so appending here and calling
     * notifyDataSetChanged updates the rows without passing a new list.
     */
    List<LearingInfo> list;
    AdapterLearningSpace adapterLearningSpace;
    /**
     * 1-based page number sent as pageNumber. It goes up on each load-more and back down when that
     * request fails.
     */
    int page = 1;
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_learning_space);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("学习空间");
        list=new ArrayList<>();
        adapterLearningSpace=new AdapterLearningSpace(list);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapterLearningSpace);
        // The listener fires when recycleView scrolls to its last row. page goes up before the
        // call, so the request asks for the next page, e.g. page 2 after the first twenty rows.
        adapterLearningSpace.setEnableLoadMore(true);
        adapterLearningSpace.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDataList();
            }
        }, recycleView);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes the success callback clear the list, so returning to this
        // screen rebuilds it from the start rather than appending duplicates.
        page=1;
        getDataList();
    }
    private void getDataList() {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object=new JSONObject();
        try {
            // Both values are sent as strings; with pageSize 20, page 3 covers rows 41 to 60.
            object.put("pageNumber",page+"");
            object.put("pageSize","20");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.rw.TaskService");
        map.put("methodName", "getUserRwList");
        map.put("requestJson", object);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String resp, String msg) {
                XLog.json(resp);
                // The list is cleared and handed to the adapter again before the page-1 batch is
                // added, so old rows never stay above a fresh first page.
                if (page == 1) {
                    list.clear();
                    adapterLearningSpace.setNewData(list);
                }
                List<LearingInfo> list2 = FastJsonUtil.getList(resp, LearingInfo.class);
                // Only an empty batch ends loading. A short batch, such as 7 rows, still calls
                // loadMoreComplete, so the next scroll to the end sends one more request.
                if (list2.size() == 0) {
                    adapterLearningSpace.loadMoreEnd();
                } else {
                    adapterLearningSpace.loadMoreComplete();
                }
                list.addAll(list2);
                adapterLearningSpace.notifyDataSetChanged();
                // Later pages leave the empty view as it is, since rows from earlier pages are
                // still shown.
                if (page == 1) {
                    if (list.size() == 0) {
                        nd_nodata.setVisibility(View.VISIBLE);
                    } else {
                        nd_nodata.setVisibility(View.GONE);
                    }
                }
            }
            @Override
            public void onFailure(String msg) {
                toast(msg);
                // The failed page is asked again on the retry.
                page--;
                adapterLearningSpace.loadMoreFail();
            }
        });
    }
}
