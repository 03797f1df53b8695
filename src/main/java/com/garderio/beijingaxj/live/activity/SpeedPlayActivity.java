/*
 * Loads one course's info, chapters and comments from the mobile servlet through ApiClient and
 * shows them in three tabs that share a single RecyclerView and refresh container. showTab picks
 * the list's adapter and which bars are visible; pull-to-refresh reloads the active list, and
 * load-more pages only through comments. A chapter or the cover icon calls play, which refuses
 * while isLocked holds, then creates the VideoView once and starts a notification service whose
 * play and pause return through onEventComing. Likes, favourites and new comments are each
 * followed by an info reload so the counts update.
 */
package com.garderio.beijingaxj.live.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.WxAliPayActivity;
import com.garderio.beijingaxj.activity.XueYuanConnectModel;
import com.garderio.beijingaxj.adapter.HomeKechengCommentAdapter;
import com.garderio.beijingaxj.adapter.KechengInfoVedioAdapter;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.KechengInfoModel;
import com.garderio.beijingaxj.entity.KechengListModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.receiver.StatusBarReceiver;
import com.garderio.beijingaxj.view.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Course detail and player for the course in extra "id" ("keshi" = its chapter count, when the
 * caller has it). Tabs tv_1/tv_2/tv_3: chapters (recycle), intro (infolayout), comments (recycle,
 * with the comment bar ll_pl instead of ll_pt; ed_pl sends on its editor action). A chapter plays
 * in a VideoView put into rel_con; the notification (StatusBarReceiver, type "1") sends play/pause
 * back as EventBus 14. A paid course (sfsf "1") not yet bought (gmStatus not "1") shows the price
 * block and does not play.
 * Fields are public: KechengInfoActivity_ViewBinding (other package) binds the same views.
 */
public class SpeedPlayActivity extends BaseActivity {
    public View mBar;
    public TextView mTv1;
    public TextView mTv2;
    public TextView mTv3;
    public View v1;
    public View v2;
    public View v3;
    public RecyclerView mRecycle;
    public RelativeLayout rel_con;
    public ImageView mTvJiaozi;
    public RelativeLayout rv_bumen;
    public TextView mTvTitle;
    public LinearLayout tv_zb;
    public RelativeLayout tv_zb1;
    public TextView mTvKs;
    public TextView mTvTime;
    public TextView mTvContent;
    public ImageView mIvImg;
    public LinearLayout mInfo;
    public LinearLayout baselayout;
    public LinearLayout ll_pl;
    public LinearLayout ll_pt;
    public LinearLayout infolayout;
    public EditText mEdPl;
    public TextView mTvSc;
    public TextView mTvDz;
    public TextView tv_bumen;
    public TextView mTvPl;
    public TextView mTvSc1;
    public TextView mTvDz1;
    public NoDataView nd_nodata;
    public SmartRefreshLayout smart;
    public TextView mTvGuankan;
    public TextView mTvPrice;
    public TextView mTvYjPrice;
    public TextView mTvGm;
    public LinearLayout mLlGmLayout;

    /**
     * Course id from the intent; every request sends it, as id for the info and as kcid for
     * everything else.
     */
    String id;
    /**
     * Optional chapter count from the caller; when present it replaces the server's total in the
     * header.
     */
    String keshi;
    /**
     * Null until selectCourInfoById returns; isLocked and initUI both read it.
     */
    KechengInfoModel model;
    List<KechengListModel> chapterList = new ArrayList<>();
    List<XueYuanConnectModel> talkList = new ArrayList<>();
    KechengInfoVedioAdapter chapterAdapter;
    HomeKechengCommentAdapter talkAdapter;
    /**
     * Created on the first play and reused for later chapters.
     */
    VideoView mVideoView;
    /**
     * Active tab, 1 to 3; asynchronous replies check it so they only change the empty view of the
     * tab that is showing.
     */
    int tab = 1;
    /**
     * Current comment page, counting from 1; a fresh load resets it and load-more advances it.
     */
    int page = 1;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        keshi = extras.getString("keshi");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_speed_play);
    }

    @Override
    protected void initLogic() {
        initBar();
        mRecycle.setLayoutManager(new LinearLayoutManager(this));
        // Both adapters wrap the list fields, so requests refill those lists in place and then
        // only notify.
        chapterAdapter = new KechengInfoVedioAdapter(this, chapterList);
        chapterAdapter.setClickKechengInfoVedioAdapter(new KechengInfoVedioAdapter.onClickListener() {
            @Override
            public void onClick(String url, String chapterName) {
                play(url, chapterName);
            }
        });
        talkAdapter = new HomeKechengCommentAdapter(this, talkList);
        initClick();
        // showTab(1) runs before the requests so the chapter adapter is attached; it finds the
        // list empty and shows the empty view until initChapter's reply hides it.
        showTab(1);
        initInfo();
        initChapter();
    }

    private void initClick() {
        View.OnClickListener tabClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any other view, including the comment button mTvPl, opens tab 3.
                showTab(v == mTv1 ? 1 : v == mTv2 ? 2 : 3);
            }
        };
        mTv1.setOnClickListener(tabClick);
        mTv2.setOnClickListener(tabClick);
        mTv3.setOnClickListener(tabClick);
        mTvPl.setOnClickListener(tabClick);
        mTvJiaozi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The play icon starts the first chapter.
                if (chapterList.size() == 0) {
                    toast("暂无章节");
                } else {
                    // The first chapter is marked selected and the list redrawn before it plays.
                    chapterList.get(0).setSelect(true);
                    chapterAdapter.notifyDataSetChanged();
                    play(chapterList.get(0).getPlayId(), chapterList.get(0).getChapterName());
                }
            }
        });
        View.OnClickListener likeClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both like views send updateLike and both favourite views send updateCollec; the
                // method name is the only difference.
                update(v == mTvDz || v == mTvDz1 ? "updateLike" : "updateCollec");
            }
        };
        mTvDz.setOnClickListener(likeClick);
        mTvDz1.setOnClickListener(likeClick);
        mTvSc.setOnClickListener(likeClick);
        mTvSc1.setOnClickListener(likeClick);
        mEdPl.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action sends the comment and consumes the event.
                saveTalk();
                return true;
            }
        });
        mTvGm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // On tab 3 the comments reload from page 1; otherwise the chapters reload, since
                // tab 2 hides the refresh container.
                if (tab == 3) {
                    initTalk(false);
                } else {
                    initChapter();
                }
            }
        });
        smart.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more only pages through comments; showTab enables it on tab 3 alone.
                initTalk(true);
            }
        });
    }

    /**
     * 1 chapters, 2 intro, 3 comments.
     */
    private void showTab(int index) {
        tab = index;
        // INVISIBLE rather than GONE keeps the space of the hidden indicators.
        v1.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        v2.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        v3.setVisibility(index == 3 ? View.VISIBLE : View.INVISIBLE);
        infolayout.setVisibility(index == 2 ? View.VISIBLE : View.GONE);
        // Tab 2 shows the intro in place of the list, and the list keeps whichever adapter it had.
        smart.setVisibility(index == 2 ? View.GONE : View.VISIBLE);
        ll_pl.setVisibility(index == 3 ? View.VISIBLE : View.GONE);
        ll_pt.setVisibility(index == 3 ? View.GONE : View.VISIBLE);
        // The empty view is hidden first and then checked again only for the tab whose list is
        // attached.
        nd_nodata.setVisibility(View.GONE);
        smart.setEnableLoadmore(index == 3);
        if (index == 1) {
            mRecycle.setAdapter(chapterAdapter);
            nd_nodata.setVisibility(chapterList.size() == 0 ? View.VISIBLE : View.GONE);
        } else if (index == 3) {
            mRecycle.setAdapter(talkAdapter);
            // Opening tab 3 always reloads comments from page 1, which drops any pages loaded
            // before.
            initTalk(false);
        }
    }

    private HashMap<String, Object> params(String serviceName, String methodName, JSONObject json) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("serviceName", serviceName);
        map.put("methodName", methodName);
        // requestJson holds the JSONObject itself; ApiClient's form body turns it into JSON text
        // with String.valueOf.
        map.put("requestJson", json);
        return map;
    }

    private JSONObject kcid() {
        JSONObject json = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so a missing id extra sends an
            // object without kcid.
            json.put("kcid", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    private void initInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty msg means no loading dialog, and the key "rows" hands onSuccess only the course
        // object's JSON.
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params(AppConfig.CourseMaintenanceService, "selectCourInfoById", json), "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                // When the reply does not give a model, the views stay unfilled and only a toast
                // is shown.
                model = FastJsonUtil.getObject(data, KechengInfoModel.class);
                if (model != null) {
                    initUI();
                } else {
                    toast("信息获取失败");
                }
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void initUI() {
        GlideUtils.loadImgYj(model.getCoverImg(), mIvImg, 5);
        mTvTitle.setText("" + model.getCourseName());
        // The keshi extra wins: with keshi "12" the header shows 12 whatever chapterTotal says.
        mTvKs.setText("共" + (keshi != null ? keshi : model.getChapterTotal()) + "课时");
        mTvTime.setText(model.getChapterTimeTotal() + "分钟");
        mTvContent.setText("" + model.getInfo());
        // A null view count shows as 0.
        mTvGuankan.setText((model.getGkzs() == null ? "0" : model.getGkzs()) + "人观看");
        if (StringUtil.isEmpty(model.getBmmc())) {
            rv_bumen.setVisibility(View.GONE);
        } else {
            rv_bumen.setVisibility(View.VISIBLE);
            tv_bumen.setText(model.getBmmc());
        }
        // Each label joins a status word with a total: likeStatus "1" with likeTotal 5 gives the
        // liked form followed by (5). Both copies of the like and favourite buttons get the same
        // text.
        String dz = ("1".equals(model.getLikeStatus()) ? "已点赞" : "点赞") + "(" + model.getLikeTotal() + ")";
        String sc = ("1".equals(model.getCollStatus()) ? "已收藏" : "收藏") + "(" + model.getCollecTotal() + ")";
        mTvDz.setText(dz);
        mTvDz1.setText(dz);
        mTvSc.setText(sc);
        mTvSc1.setText(sc);
        mTv3.setText("评论(" + model.getTalkTotal() + ")");
        // A locked course shows yhjg as the price, and jg with a ¥ prefix and a strike-through.
        if (isLocked()) {
            mLlGmLayout.setVisibility(View.VISIBLE);
            mTvPrice.setText("" + model.getYhjg());
            mTvYjPrice.setText("¥" + model.getJg());
            mTvYjPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mLlGmLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A paid course (sfsf "1") that is not bought (gmStatus "1") cannot be played.
     */
    private boolean isLocked() {
        // Locked means sfsf is "1" and gmStatus is not "1"; a null or any other sfsf counts as
        // free. Until the info has loaded, model is null and nothing counts as locked.
        return model != null && "1".equals(model.getSfsf()) && !"1".equals(model.getGmStatus());
    }

    private void initChapter() {
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params(AppConfig.ChapterInfoService, "selectChapterInfo", kcid()), "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<KechengListModel> list = FastJsonUtil.getList(data, KechengListModel.class);
                // The list is replaced, not appended, so a refresh never duplicates chapters; a
                // null parse result leaves it empty.
                chapterList.clear();
                if (list != null) {
                    chapterList.addAll(list);
                }
                chapterAdapter.notifyDataSetChanged();
                if (tab == 1) {
                    nd_nodata.setVisibility(chapterList.size() == 0 ? View.VISIBLE : View.GONE);
                }
                // finishRefresh runs on both outcomes, so the pull indicator always stops.
                smart.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                smart.finishRefresh();
            }
        });
    }

    private void initTalk(final boolean more) {
        // Example: the first load sends page 1, two load-mores then send pages 2 and 3, and a
        // refresh goes back to 1, with 10 rows each.
        if (more) {
            page++;
        } else {
            page = 1;
        }
        JSONObject json = kcid();
        try {
            json.put("pageNumber", "" + page);
            json.put("pageSize", "10");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params(AppConfig.CourseMaintenanceService, "selectTalk", json), "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                List<XueYuanConnectModel> list = FastJsonUtil.getList(data, XueYuanConnectModel.class);
                // Only a fresh load clears the list; load-more appends the new page after the
                // existing comments.
                if (!more) {
                    talkList.clear();
                }
                if (list != null) {
                    talkList.addAll(list);
                }
                // An empty or unparsable page turns load-more off, and the next non-empty page
                // turns it back on.
                smart.setEnableLoadmore(list != null && list.size() != 0);
                if (tab == 3) {
                    nd_nodata.setVisibility(talkList.size() == 0 ? View.VISIBLE : View.GONE);
                }
                talkAdapter.notifyDataSetChanged();
                // Both indicators are finished because the same callback serves refresh and
                // load-more.
                smart.finishLoadmore();
                smart.finishRefresh();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
                smart.finishLoadmore();
                smart.finishRefresh();
            }
        });
    }

    /**
     * updateLike / updateCollec toggle the user's like or favourite; the counters are reloaded.
     */
    private void update(String methodName) {
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params(AppConfig.CourseMaintenanceService, methodName, kcid()), "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // The info is reloaded so the button labels show the new status and totals.
                initInfo();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void saveTalk() {
        // An empty input is rejected here, without a request.
        if (StringUtil.isEmpty(mEdPl)) {
            toast("请输入评论内容");
            return;
        }
        JSONObject json = kcid();
        try {
            json.put("content", mEdPl.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params(AppConfig.CourseMaintenanceService, "saveTalk", json), "rows", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                // After a saved comment the input is cleared, the comments reload from page 1 and
                // the info reloads, so the count on tab 3 updates.
                mEdPl.setText("");
                hideSoftKeyboard();
                initTalk(false);
                initInfo();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Creates the course's order and opens the payment screen with its id.
     */
    private void buy() {
        JSONObject json = kcid();
        try {
            // Needs model, since glid comes from the loaded course info.
            json.put("glid", model.getGlid());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The key "orderId" makes onSuccess receive that field alone, which is passed on as the
        // payment screen's extra.
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", params(AppConfig.orderInforService, "saveOrderInfor", json), "orderId", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                startActivity(new Intent(mContext, WxAliPayActivity.class).putExtra("orderId", data));
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    private void play(String url, String chapterName) {
        // The same check guards both the chapter list and the cover icon, so a locked course never
        // reaches the player.
        if (isLocked()) {
            toast("请先购买该课程");
            return;
        }
        if (mVideoView == null) {
            mVideoView = new VideoView(this);
            // Added at index 0 so it is drawn beneath rel_con's other children.
            rel_con.addView(mVideoView, 0, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // The cover play icon is hidden once playback starts.
        mTvJiaozi.setVisibility(View.GONE);
        mVideoView.setVideoPath(url);
        mVideoView.start();
        // The notification service gets the chapter title and type "1"; broadcast "2" is the same
        // one sent when playback resumes from the notification.
        startService(new Intent(this, StatusBarReceiver.class).putExtra("title", chapterName).putExtra("type", "1"));
        sendBroadcast(new Intent("2"));
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Play ("1") / pause ("2") from the notification; the broadcast switches its button.
        if (eventCenter.getEventCode() == 14 && mVideoView != null) {
            // Before any chapter has played there is no VideoView, so the event is ignored. Data
            // "1" resumes playback and any other value pauses it.
            if ("1".equals(eventCenter.getData())) {
                mVideoView.start();
                sendBroadcast(new Intent("2"));
            } else {
                mVideoView.pause();
                sendBroadcast(new Intent("1"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs only if a chapter was played, because only play creates the player and
        // starts the service.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
            sendBroadcast(new Intent("3"));
            stopService(new Intent(this, StatusBarReceiver.class));
        }
        super.onDestroy();
    }
}
