// Stand-in for the CC push SDK: com.bokecc.sdk.mobile.push.tools.LogUtil (SDK logger).
package com.bokecc.sdk.mobile.push.tools;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
