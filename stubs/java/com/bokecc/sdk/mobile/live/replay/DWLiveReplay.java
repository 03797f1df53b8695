// Stand-in for the CC live SDK: com.bokecc.sdk.mobile.live.replay.DWLiveReplay (viewer login to a
// recorded live). No replay service or video exists here: startLogin answers at once (no
// marquee), or with an exception when the room, user or record id is empty.
package com.bokecc.sdk.mobile.live.replay;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();

    private DWLiveReplayLoginListener listener;
    private ReplayLoginInfo loginInfo;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo loginInfo) {
        this.listener = listener;
        this.loginInfo = loginInfo;
    }

    public void startLogin() {
        if (listener == null || loginInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(loginInfo.getRoomId()) || TextUtils.isEmpty(loginInfo.getUserId())
                || TextUtils.isEmpty(loginInfo.getRecordId())) {
            listener.onException(new DWLiveException("roomId、userId或recordId为空"));
            return;
        }
        // Answers at once on the calling thread with a null marquee, where the real SDK logs in
        // over the network first.
        listener.onLogin(new TemplateInfo(), null);
    }
}
