/*
 * Builds a home screen from several server requests. On start and on every pull-to-refresh it
 * first asks the application for the joined organizations and stores the first as the current one,
 * and only then sends the banner, card, activity, live, course and news requests; four of these
 * add that organization's id as "bmid". Each reply checks that its bound view still exists before
 * touching it, since replies can arrive after onDestroyView unbinds the views. A Handler started
 * in initLogic posts itself again every `time` seconds and pages the card carousel through the
 * rows that getDataList stores. onResume refreshes the unread marker, and onEventComing reloads
 * only the cards.
 */
package com.garderio.beijingaxj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garderio.beijingaxj.BumenData;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.CardActivity;
import com.garderio.beijingaxj.activity.NewsListActivity;
import com.garderio.beijingaxj.adapter.AdapterHomeCurriculumList;
import com.garderio.beijingaxj.adapter.CardYyzHomeAdapter;
import com.garderio.beijingaxj.adapter.HomeHdHotAdapter;
import com.garderio.beijingaxj.adapter.HomeHotAdapter;
import com.garderio.beijingaxj.adapter.HomeLiveAdapter;
import com.garderio.beijingaxj.adapter.HomeStudyAdapter;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.BannerModel;
import com.garderio.beijingaxj.entity.CardModel;
import com.garderio.beijingaxj.entity.HuodongModel;
import com.garderio.beijingaxj.entity.JiGouModel;
import com.garderio.beijingaxj.entity.JingPinKeModel;
import com.garderio.beijingaxj.entity.KechengLiveListModel;
import com.garderio.beijingaxj.entity.MessAgeModel;
import com.garderio.beijingaxj.entity.NewsModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.util.MyLoader;
import com.garderio.beijingaxj.util.PagingScrollHelper;
import com.garderio.beijingaxj.view.ShadowLinearLayout;
import com.garderio.beijingaxj.view.SingleOptionsPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreateView and released in onDestroyView; the asynchronous
 * reply callbacks below may run outside that window, which is why most of them test a bound field
 * for null first.
 */
public class HomeFragment extends BaseFragment {


    @BindView(R.id.bar)
    View mBar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    Unbinder unbinder;
    @BindView(R.id.ld)
    ImageView mLd;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.serch)
    ImageView mSerch;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tiku)
    TextView tiku;
    @BindView(R.id.lianxijilu)
    ShadowLinearLayout mLianxijilu;
    @BindView(R.id.shitibiji)
    ShadowLinearLayout mShitibiji;
    @BindView(R.id.shoucangshiti)
    ShadowLinearLayout mShoucangshiti;
    @BindView(R.id.wodecuoti)
    ShadowLinearLayout mWodecuoti;
    @BindView(R.id.lllx)
    LinearLayout lllx;
    @BindView(R.id.tv_banji)
    TextView mTvBanji;
    @BindView(R.id.tv_banji_gengdui)
    TextView mTvBanjiGengdui;
    @BindView(R.id.rv_xxkj)
    RecyclerView rv_xxkj;
    @BindView(R.id.home_hot_recycle)
    RecyclerView home_hot_recycle;
    @BindView(R.id.home_live_recycle)
    RecyclerView mHomeLiveRecycle;
    @BindView(R.id.home_new_recycle)
    RecyclerView home_new_recycle;
    @BindView(R.id.tv_4)
    TextView mTv4;
    @BindView(R.id.tv_33)
    TextView mTv33;
    @BindView(R.id.tv_3)
    TextView mTv3;
    @BindView(R.id.tv_2)
    TextView mTv2;
    @BindView(R.id.home_huodong_recycle)
    RecyclerView mHomeHuodongRecycle;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_jqzb)
    LinearLayout tv_jqzb;
    @BindView(R.id.ll_gdzx)
    LinearLayout llGdzx;
    @BindView(R.id.tv_hdbm)
    LinearLayout mTvHdbm;
    @BindView(R.id.ll_no_pxzs)
    LinearLayout ll_no_pxzs;
    @BindView(R.id.tv_xxkj)
    LinearLayout mTvXxkj;
    @BindView(R.id.ll_jpkc)
    LinearLayout ll_jpkc;
    @BindView(R.id.home_kecheng_reycle)
    RecyclerView home_kecheng_reycle;
    /**
     * Card rows from the latest getDataList reply; the auto-scroll Handler reads its size to wrap
     * the page index, and it stays null until the first reply arrives.
     */
    List<CardModel> list;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    /**
     * Refilled on every organization-picker click so that the position the picker returns indexes
     * the same entries whose names were shown.
     */
    List<JiGouModel> jigouList = new ArrayList<>();
    /**
     * Created only when a card reply has rows; while it is null the Handler keeps rescheduling
     * itself but never scrolls.
     */
    PagingScrollHelper mPagingScrollHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework adds it to
        // the container itself.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    protected void initLogic() {
        initBar(R.color.bg_color1);
        // Only pull-down refresh is used; a refresh reruns initData, so the whole chain from the
        // organization lookup onwards runs again.
        smart.setEnableLoadmore(false);
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        initData();

        // Clearing pending messages first keeps a single timer chain if initLogic runs again;
        // because each handled message queues the next, one seed message is enough to start the
        // loop.
        mHandler.removeCallbacksAndMessages(null);
        // With time at 5, the first page turn happens 5 × 1000 = 5000 ms after start.
        mHandler.sendEmptyMessageDelayed(0,time*1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the self-reposting loop; without this the Handler would keep queueing messages
        // after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null);

    }

    private void initData() {
        // 获取已加入组织
        MyApplication.getInstance().getBumen(new BumenData() {
            @Override
            public void onSuccessData(List<JiGouModel> mList) {
                // The reply can arrive after the view is unbound; then no section is requested.
                if (tv_name == null) return;
                // An empty or null list leaves the current organization unchanged, so the requests
                // that follow use whatever organization was set before, or none.
                if (mList==null||mList.size() == 0) {
                } else {
                    // 得到组织列表，默认显示第一项
                    tv_name.setText(mList.get(0).getMc() + "");
                    MyApplication.getInstance().setGouModel(mList.get(0));
                }
                // Reached on both branches, so the sections load even without an organization; on
                // onError nothing loads and the refresh animation is not ended here.
                initLb();
            }

            @Override
            public void onError(String msg) {
                toast(msg);
            }
        });
    }

    // 依次请求接口
    private void initLb() {
        // Each section is requested separately and filled in its own callback; a failure in one
        // does not stop the others.
        initBanner();
        getXXKJ();
        initHot();
        initHDHot();
        initLive();
        initKecheng();
        initNew();
        checkNewVersion(0);
    }

    public void getXXKJ() {
        getDataList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume so the unread marker reflects messages read on other screens.
        getMessAgeList();
    }

    private void getMessAgeList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.forum.XxtsService");
        map.put("methodName", "selectXxtsList");
        // Only page 1 with 99 rows is checked, so the marker is decided from at most the first 99
        // messages.
        map.put("requestJson", "{\"pageSize\":99,\"pageNumber\":1}");
        ApiClient.requestNetPost1(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String jsonString, String rowCount) {
                // The failure branch is empty, so after a failed request the marker keeps its
                // previous visibility.
                settingYD(FastJsonUtil.getList(jsonString, MessAgeModel.class));
            }

            @Override
            public void onFailure(String result) {

            }
        });
    }

    /**
     * Shows the marker when at least one message has sfyd "N". An empty or null list counts as all
     * read and hides it.
     */
    public void settingYD(List<MessAgeModel> list1) {
        // Any sfyd value other than "N", null included, counts as read; for values null, "N", null
        // the second entry clears isYd and the marker is shown.
        boolean isYd = true;
        for (int i = 0; list1 != null && i < list1.size(); i++) {
            if ("N".equals(list1.get(i).getSfyd())) {
                isYd = false;
            }
        }
        if (isYd) {
            if (tv_tag != null) {
                tv_tag.setVisibility(View.GONE);
            }
        } else {
            if (tv_tag != null) {
                tv_tag.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initBanner() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.management.SlideShowService");
        map.put("methodName", "selectSlideShow");
        // Asks for up to 999 slides of type 2 from the first page.
        map.put("requestJson", "{\"pageSize\":999,\"pageNumber\":1,\"type\":2}");
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String jsonString, String rowCount) {
                List<BannerModel> bannerList = FastJsonUtil.getList(jsonString, BannerModel.class);
                // Parsed before the view check, but nothing is drawn once the banner view is
                // unbound.
                if (banner == null) return;
                if (bannerList != null) {
                    bannerList.clear();
                    bannerList.addAll(FastJsonUtil.getList(jsonString, BannerModel.class));
                }
                // A null parse result makes initBanner return early, so the banner keeps what it
                // showed before.
                initBanner(bannerList);
            }

            @Override
            public void onFailure(String result) {
                toast(result);
            }
        });
    }

    private void initBanner(List<BannerModel> bannerList) {
        if (bannerList == null) {
            return;
        }
        // Built in the same order as bannerList, so a click position from the banner also indexes
        // bannerList for its hyperlink.
        List<String> imageUrl = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            imageUrl.add(bannerList.get(i).getUrl());
        }
        if (imageUrl.size() < 0) {
            toast("banner图数据获取失败");
            return;
        }
        MyLoader myLoader = new MyLoader(10);
        banner.setImageLoader(myLoader);
        //设置轮播时间
        banner.setDelayTime(2500);
        //设置图片网址或地址的集合
        banner.setImages(imageUrl);
        //设置指示器样式
        banner.setBannerStyle(1);
        //设置轮播视图
        banner.start();
        // The listener captures this call's bannerList, so clicks use the slides from the latest
        // reply that reached here.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                // Slides without a hyperlink ignore clicks instead of opening an empty page.
                if (StringUtil.isEmpty(bannerList.get(position).getHyperlink())) return;

                startWebView(bannerList.get(position).getHyperlink());

            }
        });

    }

    private void initKecheng() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.management.CourseMaintenanceService");
        map.put("methodName", "selectCourInfo");
        JSONObject json = new JSONObject();
        try {
            json.put("pageNumber", "1");
            json.put("pageSize", "6");
            // type and bmid are sent only when a current organization exists and its id is not
            // empty; otherwise six courses are requested with no organization filter.
            if (MyApplication.getInstance().getGouModel() != null && !MyApplication.getInstance().getGouModel()
                    .getId().equals("")) {
                json.put("type", "2");
                json.put("bmid", MyApplication.getInstance().getGouModel().getId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", json);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String jsonString, String rowCount) {
                List<JingPinKeModel> list;
                list = FastJsonUtil.getList(jsonString, JingPinKeModel.class);
                if (home_kecheng_reycle == null) return;
                // A new adapter and layout manager are set on every reply, replacing the previous
                // list.
                AdapterHomeCurriculumList homeCurriculumListAdapter = new AdapterHomeCurriculumList(getActivity
                        (), list);
                home_kecheng_reycle.setAdapter(homeCurriculumListAdapter);
                // Two columns vertically, so the six requested courses fill three rows.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager
                        .VERTICAL, false);
                home_kecheng_reycle.setLayoutManager(gridLayoutManager);
                // The whole course block is hidden when the reply holds no rows and shown again
                // when it does.
                if (list == null || list.size() == 0) {
                    ll_jpkc.setVisibility(View.GONE);
                } else {
                    ll_jpkc.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String result) {
                toast(result);
            }
        });
    }

    /**
     * Same service and method as initHDHot; this one asks for 2 rows with hdfl "0", the other for
     * 90 rows with hdfl "1".
     */
    private void initHot() {

        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNumber", "1");
            jsonObject.put("pageSize", "2");
            jsonObject.put("hdlb", "");
            jsonObject.put("sortType", "1");
            jsonObject.put("hdfl", "0");
            jsonObject.put("sffb", "1");
            try {
                jsonObject.put("type", "2");
                if (MyApplication.getInstance().getGouModel() != null)
                    jsonObject.put("bmid", MyApplication.getInstance().getGouModel().getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.activity.HdxxService");
        map.put("methodName", "selectAllHdxx");
        map.put("requestJson", jsonObject);

        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String jsonString, String rowCount) {
                List<HuodongModel> list = FastJsonUtil.getList(jsonString, HuodongModel.class);
                if (home_hot_recycle == null) return;
                HomeHotAdapter homeHotAdapter = new HomeHotAdapter(getActivity(), list);
                home_hot_recycle.setAdapter(homeHotAdapter);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                home_hot_recycle.setLayoutManager(linearLayoutManager);
                // Only this reply and the initHDHot reply end the pull-to-refresh animation, so
                // the spinner can stop while other sections are still loading.
                smart.finishRefresh();

                // Hides the whole block rather than showing an empty list.
                if (list == null || list.size() == 0) {
                    ll_no_pxzs.setVisibility(View.GONE);
                } else {
                    ll_no_pxzs.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String result) {
                toast(result);
                // Checked for null because a failure can also arrive after the views are unbound.
                if (ll_no_pxzs != null) ll_no_pxzs.setVisibility(View.GONE);
            }
        });
    }

    private void initHDHot() {

        HashMap<String, Object> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNumber", "1");
            jsonObject.put("pageSize", "90");
            jsonObject.put("hdlb", "");
            jsonObject.put("hdfl", "1");
            jsonObject.put("sortType", "1");
            jsonObject.put("sffb", "1");
            try {
                jsonObject.put("type", "2");
                if (MyApplication.getInstance().getGouModel() != null)
                    jsonObject.put("bmid", MyApplication.getInstance().getGouModel().getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.activity.HdxxService");
        map.put("methodName", "selectAllHdxx");
        map.put("requestJson", jsonObject);

        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String jsonString, String rowCount) {
                List<HuodongModel> list = FastJsonUtil.getList(jsonString, HuodongModel.class);
                if (mHomeHuodongRecycle == null) return;
                HomeHdHotAdapter homeHotAdapter = new HomeHdHotAdapter(getActivity(), list);
                mHomeHuodongRecycle.setAdapter(homeHotAdapter);
                // A one-row grid with horizontal orientation lays the activities side by side and
                // scrolls sideways.
                mHomeHuodongRecycle.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
                smart.finishRefresh();
                if (list == null || list.size() == 0) {
                    mTvHdbm.setVisibility(View.GONE);
                } else {
                    mTvHdbm.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String result) {
                toast(result);
                if (mTvHdbm != null) mTvHdbm.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Replaced on each live reply, and the adapter receives that new list.
     */
    List<KechengLiveListModel> livelist = new ArrayList<>();

    private void initLive() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.live.BjLiveService");
        map.put("methodName", "getJqLiveList");
        JSONObject json = new JSONObject();
        try {
            json.put("type", "2");
            if (MyApplication.getInstance().getGouModel() != null)
                json.put("bmid", MyApplication.getInstance().getGouModel().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("requestJson", json);
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String jsonString, String rowCount) {
                livelist.clear();
                // A null parse result becomes an empty list so the size check below always has a
                // list to read.
                livelist = FastJsonUtil.getList(jsonString, KechengLiveListModel.class);
                if (livelist == null) livelist = new ArrayList<>();
                // The live views are bound and released together, so this one check also covers
                // mHomeLiveRecycle below.
                if (tv_jqzb == null) return;
                if (livelist.size() == 0) {
                    tv_jqzb.setVisibility(View.GONE);
                } else {
                    tv_jqzb.setVisibility(View.VISIBLE);
                }
                mHomeLiveRecycle.setAdapter(new HomeLiveAdapter(getActivity(), livelist));
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                mHomeLiveRecycle.setLayoutManager(linearLayoutManager);
            }

            @Override
            public void onFailure(String result) {
                toast(result);
            }
        });
    }

    private void initNew() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.management.NewsService");
        map.put("methodName", "selectAllNewsByPage");
        // Requests the first 10 news items, with no organization filter.
        map.put("requestJson", "{\"pageSize\":10,\"pageNumber\":1}");
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String jsonString, String rowCount) {
                List<NewsModel> list = FastJsonUtil.getList(jsonString, NewsModel.class);
                if (home_new_recycle == null) return;
                home_new_recycle.setAdapter(new HomeStudyAdapter(getActivity(), list));
                LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                home_new_recycle.setLayoutManager(manager);
            }

            @Override
            public void onFailure(String result) {
                toast(result);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComing(EventCenter center) {
        // Only event codes 7, 20 and 3 reload the cards; every other code is ignored here.
        if (center.getEventCode() == 7 || center.getEventCode() == 20 || center.getEventCode() == 3) {
            getXXKJ();
        }
    }


    /**
     * 布局销毁时调用
     * Butterknife需要对应解绑
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.select, R.id.serch, R.id.tiku, R.id.ld, R.id.shoucangshiti,
            R.id.shitibiji, R.id.wodecuoti, R.id.lianxijilu, R.id.lllx, R.id.tv_banji_gengdui, R.id.tv_33, R.id.tv_4,
            R.id.tv_2, R.id.tv_3, R.id.ll_gdzx})
    public void onViewClicked(View view) {
        // Some entries open a web page, one opens a news list activity, and others post EventBus
        // events that a subscriber outside this fragment handles.
        switch (view.getId()) {
            case R.id.ld:
                startWebView("http://203.0.113.10:5500/H5/#/news");
                break;
            // tv_4 and tv_33 post the same pair of events, first code 0 with value 2 and then code
            // 24.
            case R.id.tv_4:
            case R.id.tv_33:
                EventBus.getDefault().post(new EventCenter<>(0, 2));
                EventBus.getDefault().post(new EventCenter<>(24));
                break;
            case R.id.tv_3:
                EventBus.getDefault().post(new EventCenter<>(0, 2));
                EventBus.getDefault().post(new EventCenter<>(23));
                break;
            case R.id.tv_2:
                EventBus.getDefault().post(new EventCenter<>(5));
                break;
            case R.id.select:
                try {
                    // The organization list is fetched again on each click rather than taken from
                    // an earlier reply.
                    MyApplication.getInstance().getBumen(new BumenData() {
                        @Override
                        public void onSuccessData(List<JiGouModel> mList) {
                            jigouList.clear();
                            jigouList.addAll(mList);
                            if (jigouList.size() == 0) {
                                toast("暂无相关组织");
                            } else {
                                List<String> mStrings = new ArrayList<>();
                                for (int i = 0; i < jigouList.size(); i++) {
                                    mStrings.add(jigouList.get(i).getMc());
                                }
                                // The picker shows names in jigouList order, so the returned
                                // position maps straight back to an entry.
                                SingleOptionsPicker.openHomePptionsPicker(getActivity(), "选择所属组织",
                                        mStrings, new SingleOptionsPicker.onHomeReduListener() {
                                            @Override
                                            public void reduClick(int position) {
                                                // Picking only changes the shown name and the
                                                // current organization; the sections reload with the
                                                // new bmid on the next refresh.
                                                tv_name.setText(jigouList.get(position).getMc() + "");
                                                MyApplication.getInstance().setGouModel(jigouList.get(position));
                                            }
                                        });

                            }
                        }

                        @Override
                        public void onError(String msg) {
                            toast(msg);
                        }
                    });
                } catch (Exception e) {

                }

                break;
            case R.id.serch:
                startWebView("http://203.0.113.10:5500/H5/#/search");
                break;
            case R.id.tiku:
            case R.id.lllx:
                EventBus.getDefault().post(new EventCenter<>(6));
                break;
            case R.id.lianxijilu:
                startWebView("http://203.0.113.10:5500/H5/#/record_number?type=2");
                break;
            case R.id.shoucangshiti:
                startWebView("http://203.0.113.10:5500/H5/#/record_number?type=5");
                break;
            case R.id.shitibiji:
                startWebView("http://203.0.113.10:5500/H5/#/record_number?type=4");
                break;
            case R.id.wodecuoti:
                startWebView("http://203.0.113.10:5500/H5/#/record_number?type=3");
                break;
            case R.id.tv_banji_gengdui:
                // Opens the full card list from the "more" link next to the cards.
                go(CardActivity.class);
                break;
            case R.id.ll_gdzx:
                startActivity(new Intent(getContext(), NewsListActivity.class));
                break;
        }
    }

    private void getDataList() {

        HashMap<String, Object> map = new HashMap<>();
        // Sent as the string "{}", so the card request carries no paging and no organization
        // filter.
        JSONObject json = new JSONObject();
        map.put("serviceName", "mgr.service.jxjy.JxjyXxjd");
        map.put("methodName", "jxjyKmList");
        map.put("requestJson", json.toString());
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String jsonString, String rowCount) {
                // Stored before the view check so the Handler sees the latest rows even if the
                // views are gone.
                list = FastJsonUtil.getList(jsonString, CardModel.class);
                if (mTvXxkj == null) return;
                if (list == null || list.size() == 0) {
                    mTvXxkj.setVisibility(View.GONE);
                } else {
                    mTvXxkj.setVisibility(View.VISIBLE);
                    CardYyzHomeAdapter homeAdapter = new CardYyzHomeAdapter(list);
                    rv_xxkj.setAdapter(homeAdapter);
                    rv_xxkj.setLayoutManager(new GridLayoutManager(mContext, 1, GridLayoutManager.HORIZONTAL, false));
                    // A new helper is attached on each reply with rows; the Handler scrolls with
                    // whichever helper was made last.
                    mPagingScrollHelper = new PagingScrollHelper();
                    mPagingScrollHelper.setUpRecycleView(rv_xxkj);
                }
            }

            @Override
            public void onFailure(String result) {
                toast(result);
            }
        });
    }

    /**
     * 自动轮播
     */
    Handler mHandler = new Handler() {
        // Made with the no-argument constructor, so it runs on the looper of the thread that
        // creates the fragment, normally the main thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Rescheduling comes first so the loop continues even when this call returns early
                // or throws.
                mHandler.sendEmptyMessageDelayed(0, time * 1000);
                // Before the first card reply list is null; the resulting exception lands in the
                // empty catch, and the next message is already queued.
                if (list.size()==0){
                    return;
                }
                if (mPagingScrollHelper != null) {
                    index++;
                    // Wraps around the rows: with 3 cards index runs 1, 2, 0, 1 and so on, one
                    // step per tick.
                    if (index > list.size() - 1) {
                        index = 0;
                    }
                    mPagingScrollHelper.scrollToPosition(index);
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * Page the carousel was last scrolled to; it is not reset when a new card list arrives, but
     * the wrap check keeps it within the row count.
     */
    int index = 0;
    /**
     * Seconds between page turns, used both for the first message and for each reschedule.
     */
    int time = 5;
}
