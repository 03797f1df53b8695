/*
 * Lists replay records passed in the launching intent and starts playback of the one that is
 * tapped. initLogic reads the list and a room id from the intent and closes the screen at once
 * when there is nothing to show; otherwise it hands the list to AdapterHuifang. A tap passes that
 * record and the room id to showHuifang. It fills a ReplayLoginInfo, registers a login listener on
 * the DWLiveReplay singleton and then starts login. A successful login opens ReplayPlayActivity,
 * and a failure shows a toast.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.Marquee;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplay;
import com.bokecc.sdk.mobile.live.replay.DWLiveReplayLoginListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.adapter.AdapterHuifang;
import com.garderio.beijingaxj.base.BaseActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.HuifangModel;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.live.activity.ReplayPlayActivity;
import com.zds.base.entity.EventCenter;

import java.util.ArrayList;
import java.util.List;

public class HuiFangActivity extends BaseActivity {

    @BindView(R.id.rv_recycle)
    RecyclerView mRvRecycle;

    /**
     * Replaced in initLogic by the intent's list. The click handler indexes this same object, so
     * tap positions line up with the adapter's rows.
     */
    List<HuifangModel> list = new ArrayList<>();

    /**
     * Room id used for replay login. initLogic overwrites it with getStringExtra, which gives null
     * when the extra is absent.
     */
    String id = "";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hui_fang);
    }

    @Override
    protected void initLogic() {
        // Unchecked cast: extra "words" must hold a serializable List of HuifangModel, or a
        // ClassCastException follows.
        list = (List<HuifangModel>) getIntent().getSerializableExtra("words");
        id = getIntent().getStringExtra("id");
        setTitle("直播回放");
        // finish only schedules closing, so the return is what stops the adapter setup from
        // running on a null or empty list.
        if (list==null||list.size()==0){
            toast("无直播回放数据");
            finish();
            return;
        }
        AdapterHuifang adapterHuifang = new AdapterHuifang(list);
        mRvRecycle.setAdapter(adapterHuifang);
        mRvRecycle.setLayoutManager(new LinearLayoutManager(HuiFangActivity.this));
        adapterHuifang.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the list the adapter was built from, so the record matches the
                // tapped row.
                HuifangModel huifangModel = list.get(position);
                showHuifang(huifangModel,id);
            }
        });
    }

    private void showHuifang(HuifangModel huifangModel,String id) {
        final String recordId = huifangModel.getId();
        final String liveId = huifangModel.getLiveId();
        final String viewerName = MyApplication.getInstance().getUserName();
        // The account id comes from app configuration. Room, live and record ids come from the
        // intent and the tapped record.
        String userId = AppConfig.CCUSERID;
        // 回放登录参数：账号、房间、直播、回放记录及观看人
        final ReplayLoginInfo replayLoginInfo = new ReplayLoginInfo();
        replayLoginInfo.setUserId(userId);
        replayLoginInfo.setRoomId(id);
        replayLoginInfo.setLiveId(liveId);
        replayLoginInfo.setRecordId(recordId);
        replayLoginInfo.setViewerName(viewerName);
        // The listener has to be registered together with the login info before startLogin,
        // because the login result is reported only through this callback.
        DWLiveReplay.getInstance().setLoginParams(new DWLiveReplayLoginListener() {
            @Override
            public void onException(DWLiveException e) {
                toastOnUiThread("回放失败" + e.getMessage());
            }

            @Override
            public void onLogin(TemplateInfo templateInfo, Marquee marquee) {
                // ReplayPlayActivity receives the marquee and the record id under these keys. The
                // record id is read back from the login info, so it equals the tapped record's id.
                Bundle bundle = new Bundle();
                bundle.putSerializable("marquee", marquee);
                bundle.putString("recordId", replayLoginInfo.getRecordId());
                go(ReplayPlayActivity.class, bundle);
            }
        }, replayLoginInfo);
        DWLiveReplay.getInstance().startLogin();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds mRvRecycle from the window views once super.onCreate has finished.
        ButterKnife.bind(this);

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
