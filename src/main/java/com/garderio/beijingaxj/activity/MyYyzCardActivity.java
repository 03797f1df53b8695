/*
 * Lists the user's cards in a two-column grid that is filled from one server call and reloaded by
 * pull-to-refresh. initLogic disables load-more, wires refresh to getYzCardList, creates the
 * adapter over mList and makes the first request. Each successful response with a list replaces
 * the whole of mList, which the adapter shares, and toggles an empty-state layout. Tapping a card
 * opens CardInfoActivity with its kmid and an xxkyzzt value of Y.
 */
package com.garderio.beijingaxj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.CardYyzAdapter;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.CardModel;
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

import org.json.JSONObject;

public class MyYyzCardActivity extends BaseActivity {

    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.ll_no_zhengshu)
    RelativeLayout ll_no_zhengshu;
    CardYyzAdapter mCardYyzAdapter;
    /**
     * Owned by this activity and passed to the adapter. It is changed in place rather than
     * replaced, so the adapter keeps seeing the same list.
     */
    List<CardModel> mList = new ArrayList<>();
    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_yyz_card);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        setTitle("我的学习卡(已验证)");
        // Only refresh is used because the request carries no paging parameters and each response
        // is treated as the full list.
        mSmart.setEnableLoadmore(false);
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getYzCardList();
            }
        });
        initAdapter();
        getYzCardList();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    private void initAdapter() {
        mCardYyzAdapter = new CardYyzAdapter(mList);
        // Two columns, scrolling vertically.
        mRecycle.setLayoutManager(new GridLayoutManager(this,2,RecyclerView.VERTICAL,false));
        mRecycle.setAdapter(mCardYyzAdapter);
        mCardYyzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions match mList because the adapter was built over this same list.
                CardModel cardModel = mList.get(position);
                Intent intent = new Intent(mContext,CardInfoActivity.class);
                intent.putExtra("kmid",cardModel.getKmid());
                intent.putExtra("xxkyzzt","Y");
                startActivity(intent);
            }
        });
    }

    private void getYzCardList() {
        HashMap<String, Object> params = new HashMap<>();
        // An empty JSON object, sent as the string {}, is the request body.
        JSONObject json = new JSONObject();
        params.put("serviceName", "mgr.service.jxjy.JxjyXxjd");
        params.put("methodName", "userKmList");
        params.put("requestJson", json.toString());
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String jsonStr) {

                // A non-null list replaces the items, and the empty layout shows only if that list
                // has no entries. A null list leaves the current items in place and shows the
                // empty layout.
                List<CardModel> list = FastJsonUtil.getList(data, CardModel.class);
                if (list != null) {
                    mList.clear();
                    mList.addAll(list);
                    mCardYyzAdapter.notifyDataSetChanged();
                    ll_no_zhengshu.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                } else if (list == null || list.size() == 0) {
                    ll_no_zhengshu.setVisibility(View.VISIBLE);
                }
                // finishRefresh is called on both success and failure, so the pull-to-refresh
                // spinner stops on either outcome.
                mSmart.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                mSmart.finishRefresh();
            }
        });
    }
}
