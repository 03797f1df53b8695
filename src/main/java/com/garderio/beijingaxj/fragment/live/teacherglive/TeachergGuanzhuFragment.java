/*
 * Lists the live channels the signed-in user follows and lets them open one or watch it. initLogic
 * reads the user id first. With none it opens LoginActivity and returns before any adapter or
 * listener is set up. Otherwise initData fetches the whole list for that id in one request, and
 * pull-to-refresh repeats the same request, since paging is switched off. Item taps go out as an
 * EventBus event, while the watch action goes through doLiveLogin, which opens LivePlayActivity
 * after a successful login.
 */
package com.garderio.beijingaxj.fragment.live.teacherglive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveLoginListener;
import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.adapter.AdapterTeachergGuanzhu;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.JSGuanzhuModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.live.activity.LivePlayActivity;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class TeachergGuanzhuFragment extends BaseFragment {
    @BindView(R.id.teach_guanzhu_recycle)
    RecyclerView teach_guanzhu_recycle;
    @BindView(R.id.nodata)
    NoDataView mNodata;
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    Unbinder unbinder;
    /**
     * Sent as yhid with every list request. It is set once in initLogic.
     */
    private String userid;
    /**
     * Shared with the adapter. initData replaces its contents on each successful response.
     */
    List<JSGuanzhuModel> mList = new ArrayList<>();
    AdapterTeachergGuanzhu adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacherg_guanzhu, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        userid = MyApplication.getInstance().getUserBm();
        // Without a user id, adapter stays null and the list is never loaded or refreshable in
        // this view.
        if (userid.equals("")) {
            go(LoginActivity.class);
            return;
        }
        adapter = new AdapterTeachergGuanzhu(getActivity(), mList);
        teach_guanzhu_recycle.setAdapter(adapter);
        teach_guanzhu_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBar();
        initData();

        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        adapter.setOnClickItemListener(new AdapterTeachergGuanzhu.setOnClickListener() {
            @Override
            public void onClick(String id) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", id);
                map.put("context", mContext);
                // Posts an EventCenter built from 22 and a map holding the item id and the
                // context. The fragment does nothing more with the tap.
                EventBus.getDefault().post(new EventCenter(22, map));
            }

            @Override
            public void kanzhibo(String id) {
                // The watch action logs into the room with this id.
                doLiveLogin(id);
            }
        });


    }

    /**
     * Logs into room id with the app's user name and CCUSERID. On success it opens
     * LivePlayActivity with the viewer's marquee and the room id, and on failure it shows the
     * error text.
     */
    private void doLiveLogin(final String id) {

        String playerName = MyApplication.getInstance().getUserName();
        String userId = AppConfig.CCUSERID;

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(id);
        // A null or empty CCUSERID is replaced by a fixed placeholder user id.
        loginInfo.setUserId(userId == null || userId.equals("") ? "游客" : userId);
        loginInfo.setViewerName(playerName);
        loginInfo.setViewerToken("111");
        // Registered before startLogin because the result comes back only through this listener.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, final PublishInfo publishInfo) {

                Bundle bundle = new Bundle();
                bundle.putSerializable("marquee", viewer.getMarquee());
                bundle.putSerializable("id", id);
                go(LivePlayActivity.class, bundle);
            }

            @Override
            public void onException(final DWLiveException e) {
                toastOnUiThread(e.getLocalizedMessage());
            }
        }, loginInfo);
        DWLive.getInstance().startLogin();


    }

    private void initData() {
        // Load-more stays off because the whole list comes back in one response.
        mSmart.setEnableLoadmore(false);
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.live.BjLiveService");
        map.put("methodName", "getGzLiveList");

        JSONObject object = new JSONObject();
        try {
            object.put("yhid", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // requestJson carries only the user id.
        map.put("requestJson", object);

        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String json, String extra) {
                List<JSGuanzhuModel> list = FastJsonUtil.getList(json, JSGuanzhuModel.class);
                // The views are null once they have been unbound.
                if (mNodata == null) return;
                // The response replaces all rows. An empty one also shows the no-data view.
                mList.clear();
                if (list.size() != 0) {
                    mList.addAll(list);
                    mNodata.setVisibility(View.GONE);
                } else {
                    mNodata.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // Only the refresh spinner is used here, so only it is finished. The check covers
                // a response that arrives after the views were unbound.
                if (mSmart != null) {
                    mSmart.finishRefresh();
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure keeps the current rows and only stops the spinner.
                toast(msg);
                if (mSmart != null) {
                    mSmart.finishRefresh();
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the response handlers check before touching them.
        unbinder.unbind();

    }
}
