// Stand-in for the CC push SDK: com.bokecc.sdk.mobile.push.core.DWPushSession (the broadcaster's
// session). No push service exists here: login answers at once, successed() for the channel the
// app sends, failed() when the user or channel (room) id is empty. Nothing streams.
package com.bokecc.sdk.mobile.push.core;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.push.core.listener.OnLoginStatusListener;
import com.bokecc.sdk.mobile.push.exception.DWPushException;

public class DWPushSession {
    private static final DWPushSession INSTANCE = new DWPushSession();

    public static DWPushSession getInstance() {
        return INSTANCE;
    }

    public void login(String userId, String roomId, String userName, String password, OnLoginStatusListener listener) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(roomId)) {
            listener.failed(new DWPushException("userId或roomId为空"));
            return;
        }
        // Called at once on this thread with the name and password ignored; the real SDK checks
        // the login over the network and answers later.
        listener.successed();
    }
}
