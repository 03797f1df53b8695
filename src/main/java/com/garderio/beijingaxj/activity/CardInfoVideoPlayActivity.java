/*
 * Shows one course's chapter list and plays a chapter's video when it is tapped. The extras are
 * read first, then initLogic fills the header, builds the adapter over mList and loads the
 * chapters; play works on the same mList that initData refills. The VideoView is created on the
 * first tap and reused for every later chapter.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.kczListAdapter;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.entity.KczModel;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.zds.base.ImageLoad.GlideUtils;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One course of a study card (CardInfoActivity: extras kcid, kcfm cover, kcmc name): its chapters
 * with the user's progress (JxjyXxjd.selectUserChapterList, the chapter twin of
 * selectUserCourseList). Tapping a chapter selects it and puts the player in rel_con in place of
 * the cover.
 */
public class CardInfoVideoPlayActivity extends BaseActivity {
    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;
    @BindView(R.id.iv_fm_img)
    ImageView mIvFmImg;
    @BindView(R.id.tv_kmmc)
    TextView mTvKmmc;
    @BindView(R.id.rel_con)
    RelativeLayout rel_con;
    @BindView(R.id.bar)
    View mBar;

    /**
     * Course id, cover image and course name from the extras; kcid is the key of the chapter
     * request.
     */
    String kcid;
    String kcfm;
    String kcmc;
    /**
     * The adapter holds this same list object, so initData clears and refills it in place rather
     * than assigning a new list, which the adapter would never see.
     */
    List<KczModel> mList = new ArrayList<>();
    kczListAdapter adapter;
    /**
     * Null until the first chapter is tapped; play uses that to insert the player only once.
     */
    VideoView mVideoView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        kcid = extras.getString("kcid");
        kcfm = extras.getString("kcfm");
        kcmc = extras.getString("kcmc");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_card_info_video_play);
    }

    @Override
    protected void initLogic() {
        initBar();
        mTvKmmc.setText(kcmc);
        GlideUtils.loadImgYj(kcfm, mIvFmImg, 0);
        adapter = new kczListAdapter(mList);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(this));
        mRvRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                play(position);
            }
        });
        initData();
    }

    /**
     * Asks for page 1 with 999 rows, so up to 999 chapters arrive in one reply and there is no
     * paging.
     */
    private void initData() {
        HashMap<String, Object> map = new HashMap<>();
        JSONObject object = new JSONObject();
        try {
            object.put("kcid", kcid);
            object.put("pageSize", 999);
            object.put("pageNumber", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("serviceName", "mgr.service.jxjy.JxjyXxjd");
        map.put("methodName", "selectUserChapterList");
        map.put("requestJson", object.toString());
        // The "rows" key picks the chapter array out of the reply; on success the old rows are
        // dropped before the new ones are added, so reloading never duplicates chapters.
        ApiClient.requestNetPost(this, AppConfig.mobileServlet, "", map, "rows", new ResultListener() {
            @Override
            public void onSuccess(String result, String msg) {
                mList.clear();
                mList.addAll(FastJsonUtil.getList(result, KczModel.class));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Marks the chapter as playing; the player view replaces the cover in rel_con and plays the
     * chapter's video (spid), as SpeedPlayActivity plays a chapter.
     */
    private void play(int position) {
        // All flags are cleared before the tapped chapter is set, so exactly one row shows as
        // selected; tapping 2 and then 4 leaves only row 4 marked.
        for (KczModel model : mList) {
            model.setSelect(false);
        }
        mList.get(position).setSelect(true);
        adapter.notifyDataSetChanged();
        if (mVideoView == null) {
            mVideoView = new VideoView(this);
            // Everything in rel_con, including the cover, is removed before the player is added to
            // fill the whole container.
            rel_con.removeAllViews();
            rel_con.addView(mVideoView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Later taps only swap the path on the existing player and restart it.
        mVideoView.setVideoPath(mList.get(position).getSpid());
        mVideoView.start();
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
