/*
 * Shows the replay screen's title bar and puts the record id from the intent into tv_title; it
 * plays nothing itself.
 */
package com.garderio.beijingaxj.live.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.zds.base.entity.EventCenter;

/**
 * Replay viewer, opened once the DWLiveReplay login has succeeded. Shows the record from extra
 * "recordId" (MainActivity, HuiFangActivity); no video plays.
 */
public class ReplayPlayActivity extends BaseActivity {
    String recordId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        recordId = extras.getString("recordId");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_replay_play);
    }

    @Override
    protected void initLogic() {
        // initBar runs before setTitle; a missing recordId extra appears as the text null after
        // the prefix.
        initBar();
        setTitle("回放");
        ((TextView) findViewById(R.id.tv_title)).setText("回放：" + recordId);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
