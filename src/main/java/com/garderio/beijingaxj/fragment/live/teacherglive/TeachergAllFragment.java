/*
 * Shows a paged list of live channels under a banner carousel, and logs the viewer into a chosen
 * live room before opening the player. initLogic wires everything once: it requests banner slides,
 * attaches an adapter that shares mlist, loads page one, and hooks pull-to-refresh and load-more
 * to getListData. getListData's callback fills mlist and ends both spinners through dismisRefert.
 * Tapping a channel goes straight to doLiveLogin or first through a confirmation dialog, and a
 * successful login starts LivePlayActivity with the room id and marquee. Network callbacks check
 * the bound views for null because onDestroyView clears them.
 */
package com.garderio.beijingaxj.fragment.live.teacherglive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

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
import com.garderio.beijingaxj.adapter.AdapterTeachergLive;
import com.garderio.beijingaxj.base.BaseFragment;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.BannerModel;
import com.garderio.beijingaxj.entity.KechengLiveListModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.live.activity.LivePlayActivity;
import com.garderio.beijingaxj.util.MyLoader;
import com.garderio.beijingaxj.view.NoDataView;
import com.garderio.beijingaxj.view.dialog.CommonDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TeachergAllFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.zhobo_list_recycle)
    RecyclerView zhobo_list_recycle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.nd_nodata)
    NoDataView nd_nodata;

    /**
     * The adapter is given this same list, so rows added or cleared here appear after
     * notifyDataSetChanged. Only getListData's callback changes it.
     */
    List<KechengLiveListModel> mlist = new ArrayList<>();
    AdapterTeachergLive adapter = null;
    /**
     * One-based number of the last page requested. A fresh load resets it to 1 and each load-more
     * raises it by one.
     */
    private int page = 1;
    /**
     * Kept so showSubmitDialog can tell whether its dialog is still open, and so the button
     * handlers can dismiss it and read its checkbox.
     */
    CommonDialog.Builder builder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_jiaoshi_zhibo, container, false);
        // Fills the @BindView fields from the inflated layout. The returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initLogic() {
        initBar();
        initBanner();
        // The adapter and the fetch share the mlist instance, so the adapter must exist before
        // getListData's callback calls notifyDataSetChanged.
        adapter = new AdapterTeachergLive(getActivity(), mlist);
        zhobo_list_recycle.setAdapter(adapter);
        zhobo_list_recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        // First load runs as a fresh load: page becomes 1 and load-more is re-enabled.
        getListData(false);

        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getListData(false);
            }
        });
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Passing true makes getListData request the next page and append it instead of
                // replacing the rows.
                getListData(true);

            }
        });
        adapter.setOnClickItemListener(new AdapterTeachergLive.setOnClickListener() {
            @Override
            public void onClick(String id) {
                // When shouldWarnNotWifi is true a confirmation dialog shows first and login runs only
                // from its submit button. Otherwise login starts at once.
                if (shouldWarnNotWifi(mContext)) {
                    showSubmitDialog(id);

                } else {
                    doLiveLogin(id);
                }


            }
        });


    }

    /**
     * Builds and shows the warning dialog for room id. Returns at once while the previous dialog
     * is still showing, so repeated taps open only one.
     */
    private void showSubmitDialog(String id) {
        if (builder != null && builder.isShowing()) {
            return;
        }
        View view = View.inflate(getActivity(), R.layout.dialog_iswifi, null);
        builder = new CommonDialog.Builder(getActivity()).center().setView(view).loadAniamtion();
        // Back presses and outside taps don't close it, so one of the three buttons must.
        builder.setCancelable(false);
        builder.setOnClickListener(R.id.tv_continue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setOnClickListener(R.id.tv_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) builder.getView(R.id.checkbox);
                // The checkbox is read only on submit. Closing through the other two buttons
                // stores nothing and does not log in.
                if (cb.isChecked()) {
                    Storage.saveWIFIPlay(false);
                }
                builder.dismiss();
                doLiveLogin(id);
            }
        });
        builder.setOnClickListener(R.id.iv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Logs into room id with the app's user name and CCUSERID, and on success opens the player.
     * When loginCheck rejects the input it stops after a toast.
     */
    private void doLiveLogin(String id) {

        String playerName =MyApplication.getInstance().getUserName();
        String userId = AppConfig.CCUSERID;

        if (!loginCheck(userId, id, playerName)) {
            return;
        }

        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setRoomId(id);
        // A null or empty CCUSERID is replaced by a fixed placeholder user id.
        loginInfo.setUserId(userId == null || userId.equals("") ? "游客" : userId);
        loginInfo.setViewerName(playerName);
        loginInfo.setViewerToken("111");
        // The listener and login info must be set before startLogin, because the outcome comes
        // back only through this listener.
        DWLive.getInstance().setDWLiveLoginParams(new DWLiveLoginListener() {
            @Override
            public void onLogin(TemplateInfo templateInfo, Viewer viewer, RoomInfo roomInfo, final PublishInfo publishInfo) {

                Bundle bundle = new Bundle();
                // LivePlayActivity receives the viewer's marquee and the room id under these keys.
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

    /**
     * Returns false and shows a toast when the room id or the player name is empty. The userId
     * argument is not checked.
     */
    private boolean loginCheck(String userId, String RoomId, String playerName) {


        if (RoomId.equals("")) {
            toastOnUiThread("失败");
            return false;
        }


        if (playerName.equals("")) {
            toastOnUiThread("失败");
            return false;
        }
        return true;
    }

    /**
     * Requests slide-show rows of type 3, all in one page of up to 999, and hands the parsed list
     * to initBanner(List).
     */
    private void initBanner() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", "mgr.service.management.SlideShowService");
        map.put("methodName", "selectSlideShow");
        map.put("requestJson", "{\"pageSize\":999,\"pageNumber\":1,\"type\":3}");
        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String json, String extra) {
                List<BannerModel> mBannerModels = FastJsonUtil.getList(json,BannerModel.class);

                List<BannerModel> mBannerModels2 = FastJsonUtil.getList(json,BannerModel.class);
                mBannerModels.addAll(mBannerModels2);

                initBanner(mBannerModels);
            }


            @Override
            public void onFailure(String msg) {
                toast(msg);

            }
        });

    }

    /**
     * Configures and starts the carousel. A null list leaves it untouched.
     */
    private void initBanner(final List<BannerModel> bannerList) {
        if (bannerList == null) {
            return;
        }
        // urlList keeps the order of bannerList, so a click position indexes the same entry's
        // hyperlink.
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            urlList.add(bannerList.get(i).getUrl());
        }
        if (urlList.size() < 0) {
            toast("banner图数据获取失败");
            return;
        }
        MyLoader imageLoader = new MyLoader(10);
        banner.setImageLoader(imageLoader);
        // Each slide stays 2500 ms before the carousel moves on.
        banner.setDelayTime(2500);
        banner.setImages(urlList);
        banner.setBannerStyle(1);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Slides without a hyperlink ignore clicks. The others open their link through
                // startWebView.
                if (StringUtil.isEmpty(bannerList.get(position).getHyperlink())) {
                    return;
                }
                startWebView(bannerList.get(position).getHyperlink());
            }
        });
    }

    /**
     * Fetches one page of ten channels. With isref false it restarts at page 1, re-enables
     * load-more and lets a non-empty result replace the rows. With true it requests the following
     * page and appends. Example: after pages 1 to 3, a pull-to-refresh sends pageNumber 1 and
     * replaces the rows, and the next load-more sends 2.
     */
    public void getListData(final boolean isref) {
        HashMap<String, Object> map = new HashMap<>();
        if (!isref) {
            page = 1;
            smart.setEnableLoadmore(true);
        } else {
            page++;
        }
        JSONObject json = new JSONObject();
        try {

            json.put("pageNumber", page + "");
            json.put("pageSize", "10");
            json.put("sjly", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.live.BjLiveService");
        map.put("methodName", "getChannelList");
        map.put("requestJson", json);

        ApiClient.requestNetPost(getActivity(), AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String json, String extra) {
                List<KechengLiveListModel> list = FastJsonUtil.getList(json, KechengLiveListModel.class);
                // An empty page on load-more means there are no more pages, so load-more stays off
                // until the next fresh load turns it on again. An empty fresh load clears nothing,
                // so the earlier rows stay.
                if (list.size() == 0) {
                    if (isref) {
                        smart.setEnableLoadmore(false);
                    }

                } else {
                    if (!isref) {
                        mlist.clear();

                    }
                }
                // Visibility below depends on the total row count, not on this page alone.
                mlist.addAll(list);
                if (mlist.size() == 0) {
                    // Views are null after onDestroyView. Returning here also skips
                    // notifyDataSetChanged and dismisRefert.
                    if (zhobo_list_recycle == null || nd_nodata == null) {
                        return;
                    }
                    zhobo_list_recycle.setVisibility(View.GONE);
                    nd_nodata.setVisibility(View.VISIBLE);
                } else {
                    if (zhobo_list_recycle == null || nd_nodata == null) {
                        return;
                    }
                    zhobo_list_recycle.setVisibility(View.VISIBLE);
                    nd_nodata.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // Runs on both success and failure, so whichever spinner started the request
                // stops.
                dismisRefert();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                dismisRefert();
            }
        });
    }

    /**
     * Ends both the refresh and the load-more animation, since callers don't track which one is
     * running. It does nothing once the views are unbound.
     */
    public void dismisRefert() {
        if (smart == null) {
            return;
        }
        smart.finishRefresh();
        smart.finishLoadmore();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so responses that arrive later find them null.
        unbinder.unbind();

    }

}
