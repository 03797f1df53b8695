// Stand-in for the CC push SDK: com.bokecc.sdk.mobile.push.DWPushEngine (SDK entry point; holds
// the start-up switches, of which the app's HTTP helper reads "secure").
package com.bokecc.sdk.mobile.push;

import android.content.Context;

public class DWPushEngine {
    private static final DWPushEngine INSTANCE = new DWPushEngine();

    private boolean debug;
    private boolean secure;

    public static void init(Context context, boolean debug, boolean secure) {
        // debug is only stored; nothing here reads it.
        INSTANCE.debug = debug;
        INSTANCE.secure = secure;
    }

    public static DWPushEngine getInstance() {
        return INSTANCE;
    }

    /** true: SDK requests go over https. */
    public boolean isSecure() {
        return secure;
    }
}
