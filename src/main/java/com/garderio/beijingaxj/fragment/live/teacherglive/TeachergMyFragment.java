/*
 * Shows the signed-in user's avatar and name above two tabs, fills each tab from the same
 * getFansList service call with type 1 or 2, and lets the user follow or unfollow from the rows.
 * initLogic starts everything once a user id is present: it loads the rows for tab 1, fetches only
 * the count for tab 2, wires the refresh and tab listeners, and fills the header. The field type
 * records the selected tab, so a pull-to-refresh reloads that tab. Follow and unfollow calls
 * instead reload a fixed tab afterwards. The list and count callbacks check a bound view for null
 * first, because onDestroyView unbinds the views while requests may still be running.
 */
package com.garderio.beijingaxj.fragment.live.teacherglive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.adapter.AdapterTeachergFensi;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.GuanzhuModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeachergMyFragment extends BaseFragment {
    @BindView(R.id.teacherg_guanzhu_list)
    RecyclerView teacherg_guanzhu_list;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.v1)
    View mV1;
    @BindView(R.id.ll1)
    LinearLayout mLl1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.v2)
    View mV2;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.nodata)
    NoDataView mNodata;
    /**
     * Selected tab, 1 or 2; it starts at 1, is set by the two tab clicks and is read by
     * pull-to-refresh.
     */
    int type=1;
    /**
     * Replaced from the application's user data in initData and tab. In initData, "30" hides the
     * second tab row, "40" shows it, and any other value leaves that row as the layout set it.
     */
    String dm="30";
    @BindView(R.id.smart)
    SmartRefreshLayout mSmart;
    @BindView(R.id.iv_avater)
    ImageView mIvAvater;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Set in initLogic from the application and sent as yhid in every request; an empty value
     * means no user is signed in.
     */
    private String userid;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Kept from onCreateView so onDestroyView can release the same binding.
     */
    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jiaoshi_wode, container,false);
        // Fills every @BindView field; until this runs they are all null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * onEventComing also calls this for codes 7 and 3, so listeners and requests are set up again
     * each time.
     */
    @Override
    protected void initLogic() {
        initBar();
        userid = MyApplication.getInstance().getUserBm();
        // With an empty id, setup stops here: only the login screen is opened, and the views stay
        // as inflated.
        if (userid.equals("")){
            toast("请先登录");
            go(LoginActivity.class);
        }else {
            // Loads rows and count for tab 1, while initSize(2) only fills the second tab's count
            // label and leaves the list alone.
            init(1);
            initSize(2);
            initclick();
            initData();
        }
    }

    private void initData() {
        GlideUtils.loadImageViewLodingCi(MyApplication.getInstance().getAvater(), mIvAvater, R.mipmap.img_default_avatar_circle);
        mTvName.setText(MyApplication.getInstance().getUserName());
        if (userid.equals("")){
            mTvName.setText("请登录");
        }
        dm = MyApplication.getInstance().getUserDM();
        if (dm.equals("30")){
            mLl2.setVisibility(View.GONE);
        }
        if (dm.equals("40")){
            mLl2.setVisibility(View.VISIBLE);
        }
    }

    private void initclick() {

        // init sends no page parameter, so loading more is turned off and a refresh reloads the
        // whole tab.
        mSmart.setEnableLoadmore(false);
        mSmart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reads the field type, so the refresh reloads whichever tab was last clicked.
                init(type);
            }
        });
        mLl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=1;
                tab(type);
            }
        });

        mLl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type=2;
                tab(type);
            }
        });
    }

    /**
     * Highlights the chosen tab's label and underline, hides the other tab's underline, then
     * reloads that tab's rows. Values other than 1 or 2 only re-read dm.
     */
    public void tab(int i) {
        if (i==1){
            mTv1.setTextColor(Color.parseColor("#1D6FF2"));
            mTv2.setTextColor(Color.parseColor("#ff666666"));
            mV1.setVisibility(View.VISIBLE);
            mV2.setVisibility(View.GONE);
            init(i);
        }else if (i==2){
            mV1.setVisibility(View.GONE);
            mV2.setVisibility(View.VISIBLE);
            mTv1.setTextColor(Color.parseColor("#ff666666"));
            mTv2.setTextColor(Color.parseColor("#1D6FF2"));
            init(i);
        }
        dm = MyApplication.getInstance().getUserDM();

    }

    /**
     * Requests the rows for one tab and rebuilds the list. The parameter shadows the field type,
     * so the callback's label and adapter use the requested tab even if the user switched tabs
     * meanwhile.
     */
    private void init(int type) {//type 1: follows, 2: fans
        HashMap<String, Object> postparams= new HashMap<String, Object>();
        postparams.put("serviceName", "mgr.service.live.BjLiveService");
        postparams.put("methodName", "getFansList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yhid", userid);
            jsonObject.put("type", type+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Service and method names go at the top level of the request, and the arguments go as a
        // JSON object under requestJson.
        postparams.put("requestJson", jsonObject);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", postparams, "rows", new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List list = FastJsonUtil.getList(json, GuanzhuModel.class);
                // The views are null once they have been unbound.
                if (mNodata == null) return;
                // The label count is the number of rows returned; for example, three rows show (3)
                // after the label text.
                if (type==1){
                    mTv1.setText("我的关注("+list.size()+")");
                }else if (type==2){
                    mTv2.setText("我的粉丝("+list.size()+")");
                }
                // On an empty result the no-data view is shown and the old rows are taken away.
                if (list.size()!=0){
                    // A new adapter is built for each response instead of updating the old one.
                    AdapterTeachergFensi adapterTeachergFensi = new AdapterTeachergFensi(getActivity(),list,type);
                    teacherg_guanzhu_list.setAdapter(adapterTeachergFensi);
                    teacherg_guanzhu_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                    // The adapter reports a row's own type and lsid: type 1 unfollows through
                    // quxiao, and any other value follows through guanzhu.
                    adapterTeachergFensi.setItemClickListener(new AdapterTeachergFensi.setOnClickListener() {
                        @Override
                        public void onClick(int type, String lsid) {
                            if (type==1){
                                quxiao(lsid);
                            }else {
                                guanzhu(lsid);
                            }
                        }
                    });
                    mNodata.setVisibility(View.GONE);
                }else {
                    teacherg_guanzhu_list.setAdapter(null);
                    mNodata.setVisibility(View.VISIBLE);
                }
                // Ends the refresh indicator whether this load came from a pull or from a tab or
                // button.
                mSmart.finishRefresh();

            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                // mSmart is null if the view was destroyed before the failure arrived.
                if (mSmart != null) mSmart.finishRefresh();
            }
        });
    }
    /**
     * Sends the same request as init but only updates that tab's count label; it never touches the
     * list, the no-data view or the refresh indicator on success.
     */
    private void initSize(int type) {//type 1: follows, 2: fans
        HashMap<String, Object> postparams= new HashMap<String, Object>();
        postparams.put("serviceName", "mgr.service.live.BjLiveService");
        postparams.put("methodName", "getFansList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yhid", userid);
            jsonObject.put("type", type+"");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postparams.put("requestJson", jsonObject);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", postparams, "rows", new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                List list = FastJsonUtil.getList(json, GuanzhuModel.class);
                if (mTv1 == null) return;
                if (type==1){
                    mTv1.setText("我的关注("+list.size()+")");
                }else if (type==2){
                    mTv2.setText("我的粉丝("+list.size()+")");
                }


            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                if (mSmart != null) mSmart.finishRefresh();
            }
        });
    }
    /**
     * Calls updateFollow for lsid, then reloads tab 1 rows whichever tab is shown; the tab
     * highlight stays as it was.
     */
    private void quxiao(String lsid) {
        HashMap<String, Object> postparams= new HashMap<String, Object>();
        postparams.put("serviceName", "mgr.service.live.BjLiveService");
        postparams.put("methodName", "updateFollow");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yhid", userid);
            jsonObject.put("lsid",lsid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postparams.put("requestJson", jsonObject);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", postparams, "rows", new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                toast("取消关注成功");
                init(1);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
    /**
     * Calls saveFollow for lsid, then reloads tab 2 rows; the tab highlight stays as it was.
     */
    private void guanzhu(String lsid) {
        HashMap<String, Object> postparams= new HashMap<String, Object>();
        postparams.put("serviceName", "mgr.service.live.BjLiveService");
        postparams.put("methodName", "saveFollow");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("yhid", userid);
            jsonObject.put("lsid",lsid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postparams.put("requestJson", jsonObject);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", postparams, "rows", new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                toast("关注成功");
                init(2);
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }
    /**
     * Both codes rerun initLogic, and code 7 then forces the second tab row visible, overriding
     * what initData chose from dm.
     */
    @Override
    protected void onEventComing(EventCenter center) {
        if (center.getEventCode() ==7) {
            initLogic();
            mLl2.setVisibility(View.VISIBLE);
        }
        if (center.getEventCode() ==3) {
            initLogic();

        }
    }
    /**
     * unbind sets every bound field to null, which is why the callbacks check for null; a second
     * unbind on the same binding throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
