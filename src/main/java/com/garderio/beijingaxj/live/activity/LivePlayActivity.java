/*
 * Shows a title bar and the id of the live room being watched. It plays nothing itself and takes
 * the room id from the intent, or else from the live SDK's current room info.
 */
package com.garderio.beijingaxj.live.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.zds.base.entity.EventCenter;

/**
 * Live room viewer, opened once the DWLive login has succeeded (the SDK holds the login). Shows
 * the room from extra "id" (TeachergAllFragment, TeachergGuanzhuFragment), else the room of the
 * login; no video plays.
 */
public class LivePlayActivity extends BaseActivity {
    String id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_play);
    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("直播");
        RoomInfo room = DWLive.getInstance().getRoomInfo();
        // The id extra wins, and the SDK's current room is used only when the extra is absent;
        // with neither, a generic title without an id is shown.
        if (id == null && room != null) id = room.getId();
        ((TextView) findViewById(R.id.tv_title)).setText(id == null ? "直播中" : "直播间：" + id);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }
}
