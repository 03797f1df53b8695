/*
 * Shows the logged-in user's growth-value screen: a header with avatar, name, total and level
 * badge, and a paged list of value records. initLogic leaves at once when no user is stored.
 * Otherwise it fills the header from MyApplication, attaches AdapterJifenList to mList and loads
 * page 1. Pull-to-refresh reloads page 1, load-more asks for the next page through the shared page
 * counter, and every reply stops both spinners. Tapping the badge fetches explanation text with
 * the no-argument initData and opens FuWenBenActivity with it.
 */
package com.garderio.beijingaxj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garderio.beijingaxj.FuWenBenActivity;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterJifenList;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.JifenModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JifenActivity extends BaseActivity {

    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.iv_fanhui)
    ImageView mIvFanhui;
    @BindView(R.id.iv_avater)
    ImageView mIvAvater;
    @BindView(R.id.tv_username)
    TextView mTvUsername;
    @BindView(R.id.tv_jf)
    TextView mTvJf;
    @BindView(R.id.iv_recycle)
    RecyclerView mIvRecycle;
    @BindView(R.id.ic_cyzy)
    ImageView ic_cyzy;
    @BindView(R.id.tv_title)
    RelativeLayout mTvTitle;

    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Shares mList with the adapter. The list is changed in place and never reassigned, so
     * notifyDataSetChanged reflects every change.
     */
    AdapterJifenList adapterJifenList;
    List<JifenModel> mList = new ArrayList<>();
    /**
     * Page number of the last list request, set before each request is sent.
     */
    int page = 1;
    @BindView(R.id.nd_nodata)
    NoDataView nd_nodata;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jifen);
    }

    @Override
    protected void initLogic() {
        // An empty stored user value counts as not logged in; the return stops the rest of the
        // setup after finish.
        if (MyApplication.getInstance().getUserBm().equals("")) {
            finish();
            toast("请先登录后再试");
            return;
        }
        mIvFanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Level codes "1" to "6" each pick one badge image. Any other value keeps the image from
        // the layout.
        if (MyApplication.getInstance().getJiFenDengJi().equals("1")) {
            ic_cyzy.setImageResource(R.mipmap.ic_cyzy);
        } else if (MyApplication.getInstance().getJiFenDengJi().equals("2")) {
            ic_cyzy.setImageResource(R.mipmap.ic_jqrd);
        } else if (MyApplication.getInstance().getJiFenDengJi().equals("3")) {
            ic_cyzy.setImageResource(R.mipmap.ic_fmqh);
        } else if (MyApplication.getInstance().getJiFenDengJi().equals("4")) {
            ic_cyzy.setImageResource(R.mipmap.ic_slzj);
        } else if (MyApplication.getInstance().getJiFenDengJi().equals("5")) {
            ic_cyzy.setImageResource(R.mipmap.ic_xhzj);
        } else if (MyApplication.getInstance().getJiFenDengJi().equals("6")) {
            ic_cyzy.setImageResource(R.mipmap.ic_cyff);
        }
        ic_cyzy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the no-argument overload, which loads the explanation text, not the record
                // list.
                initData();
            }
        });
        GlideUtils.loadImageViewLodingCi(MyApplication.getInstance().getAvater(), mIvAvater, R.mipmap.img_default_avatar_circle);
        mTvUsername.setText(MyApplication.getInstance().getUserName());
        // Shows the cached total at first; the first list reply overwrites it with totalIntegral
        // from the server.
        mTvJf.setText("成长值:" + MyApplication.getInstance().getJiFen());
        adapterJifenList = new AdapterJifenList(mList);
        mIvRecycle.setLayoutManager(new LinearLayoutManager(this));
        mIvRecycle.setAdapter(adapterJifenList);
        // The first load runs before the refresh listeners are attached, and it goes through the
        // same reload path.
        initData(true);
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                initData(false);
            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        setBarblack();
    }

    /**
     * isxl true reloads from page 1; false requests the next page. For example, after a refresh
     * page is 1, and two load-mores then send pageNumber 2 and then 3. The page is changed before
     * the request is sent, and a failed request does not undo the change.
     */
    private void initData(boolean isxl) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "mgr.service.integral.IntegralService");
        params.put("methodName", "getIntegralDetail");
        JSONObject json = new JSONObject();
        try {
            if (isxl) {
                page = 1;
            } else {
                page++;
            }
            json.put("pageNumber", page);
            // pageSize goes out as the string "10", while pageNumber goes out as a number.
            json.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("requestJson", json);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params, "123456", new ResultListener() {
            @Override
            public void onSuccess(String jsonContent, String errstr) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonContent);
                    // A missing "totalIntegral" or "rows" throws JSONException, which skips the
                    // rest of the update. finishSmart after the catch still stops the spinners.
                    int totalIntegral = jsonObject.getInt("totalIntegral");
                    mTvJf.setText("成长值:" + totalIntegral);
                    List<JifenModel> rows = FastJsonUtil.getList(jsonObject.getJSONArray("rows").toString(), JifenModel.class);
                    // On a reload, a non-empty page replaces mList and hides the no-data view. An
                    // empty page shows the no-data view and does not touch mList.
                    if (isxl) {
                        if (rows.size() != 0) {
                            mList.clear();
                            mList.addAll(rows);
                            nd_nodata.setVisibility(View.GONE);
                        } else {
                            nd_nodata.setVisibility(View.VISIBLE);
                        }
                        page = 1;
                    } else {
                        // On load-more, rows are appended. An empty page shows the no-more-data
                        // toast.
                        if (rows.size() != 0) {
                            mList.addAll(rows);
                        } else {
                            toast("无更多数据");
                        }
                    }
                    // Redraws the whole list after any parsed reply, whether it was a reload or an
                    // append.
                    adapterJifenList.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finishSmart();
            }

            @Override
            public void onFailure(String msg) {
                // A failure shows the message and stops the spinners. The list and total stay as
                // they were.
                toast(msg);
                finishSmart();
            }
        });
    }

    /**
     * Asks XtsjService for entries with lx "4" and uses the "nr" string of the first one. An empty
     * array makes getJSONObject(0) throw, the exception is caught, and no screen opens. This reply
     * does not stop the list spinners.
     */
    private void initData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("serviceName", "mgr.service.system.XtsjService");
        param.put("methodName", "selectXtsjTable");
        JSONObject json = new JSONObject();
        try {
            json.put("lx", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        param.put("requestJson", json);
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", param, "rows", new ResultListener() {
            @Override
            public void onSuccess(String jsonContent, String errstr) {
                try {
                    JSONArray jsonArray = new JSONArray(jsonContent);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String nr = jsonObject.getString("nr");
                    setFWB(nr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void setFWB(String str) {
        // The text goes to FuWenBenActivity as extra "text".
        startActivity(new Intent(this, FuWenBenActivity.class).putExtra("text", str));
    }

    /**
     * Ends both the refresh and the load-more animations, because one reply handler serves the
     * first load, refresh and load-more alike.
     */
    private void finishSmart() {
        smart.finishLoadmore();
        smart.finishRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field from the window once super.onCreate has finished.
        ButterKnife.bind(this);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
