/*
 * Lists the user's course cards in a two-column grid and reloads them from the server on every
 * resume and on pull-to-refresh. initLogic wires the refresh listener, builds the adapter over
 * mList, then fetches; a fetch replaces mList's contents in place and stops the refresh spinner.
 * Tapping a card opens CardInfoActivity with its kmid and xxkyzzt. A failure carrying the
 * login-prompt text clears stored user data and sends the user to LoginActivity.
 */
package com.garderio.beijingaxj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.CardYyzAdapter;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.Storage;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class CardActivity extends BaseActivity {
    @BindView(R.id.recycle)
    RecyclerView mRecycle;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    CardYyzAdapter mCardYyzAdapter;
    /**
     * Handed to each adapter built in initAdapter and refilled in place by getYzCardList, so a
     * click position indexes the card on screen.
     */
    List<CardModel>mList=new ArrayList<>();
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_card);
    }

    @Override
    protected void onEventComing(EventCenter center) {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs initLogic on each resume, so every return to this screen resets the listener,
        // rebuilds the adapter and fetches again.
        initLogic();
    }

    @Override
    protected void initLogic() {
        setTitle("继续教育");
        // Only pull-to-refresh is enabled; the list comes from a single request with no paging.
        mSmart.setEnableLoadmore(false);
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getYzCardList();
            }
        });
        initAdapter();
        getYzCardList();
    }

    private void initAdapter() {
        mCardYyzAdapter = new CardYyzAdapter(mList);
        mRecycle.setLayoutManager(new GridLayoutManager(this,2, RecyclerView.VERTICAL,false));
        mRecycle.setAdapter(mCardYyzAdapter);
        mCardYyzAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CardModel cardModel = mList.get(position);
                Intent intent = new Intent(mContext, CardInfoActivity.class);
                intent.putExtra("kmid",cardModel.getKmid());
                intent.putExtra("xxkyzzt",cardModel.getXxkyzzt());
                startActivity(intent);
            }
        });
    }

    private void getYzCardList() {
        HashMap< String, Object > params = new HashMap<>();
        JSONObject object = new JSONObject();
        params.put("serviceName", "mgr.service.jxjy.JxjyXxjd");
        params.put("methodName", "jxjyKmList");
        params.put("requestJson", object.toString());
        // The request sends an empty JSON object as requestJson; the service and method names in
        // params pick the server call.
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<CardModel>list= FastJsonUtil.getList(data,CardModel.class);
                // A null parse result leaves the old cards shown, while an empty list clears the
                // grid.
                if (list!=null){
                    mList.clear();
                    mList.addAll(list);
                    mCardYyzAdapter.notifyDataSetChanged();

                }
                // Stops the spinner whether or not the parse gave a list.
                mSmart.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // On an exact match with the login-prompt text, user data is cleared, event 7 is
                // posted and this screen closes after starting LoginActivity, so the spinner is
                // left alone.
                if (msg.equals("请登录后操作！")){
                    Storage.ClearUserInfo();
                    EventBus.getDefault().post(new EventCenter(7));
                    go(LoginActivity.class);
                    finish();
                }else {
                    mSmart.finishRefresh();
                }

            }
        });
    }
}
