// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.DWLive (viewer login to a live room).
// No live service or video exists here: startLogin answers at once with the room and viewer the
// app sent (no marquee), or with an exception when the room or user id is empty.
package com.bokecc.sdk.mobile.live;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;

public class DWLive {
    private static final DWLive INSTANCE = new DWLive();

    private DWLiveLoginListener listener;
    private LoginInfo loginInfo;
    private RoomInfo roomInfo;

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo loginInfo) {
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    public void startLogin() {
        if (listener == null || loginInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(loginInfo.getRoomId()) || TextUtils.isEmpty(loginInfo.getUserId())) {
            listener.onException(new DWLiveException("roomId或userId为空"));
            return;
        }
        roomInfo = new RoomInfo(loginInfo.getRoomId());
        // Answers at once on the calling thread with an empty template and publish info and a
        // viewer without marquee; the real SDK logs in over the network and calls back later.
        listener.onLogin(new TemplateInfo(),
                new Viewer(loginInfo.getViewerName(), null),
                roomInfo, new PublishInfo());
    }

    /** The room of the last login, or null before one. */
    public RoomInfo getRoomInfo() {
        return roomInfo;
    }
}
