// Stand-in for the com.zds.base library (the app's private base module, not served by any registry): only the members this app calls.
package com.zds.base.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/** Logging through android.util.Log. */
public class XLog {
    private static final String TAG = "XLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args));
    }

    public static void e(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args));
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    /** Logs json indented; text that is not JSON is logged as it is. */
    public static void json(String json) {
        String out = json;
        try {
            String s = json.trim();
            out = s.startsWith("[") ? new JSONArray(s).toString(2) : new JSONObject(s).toString(2);
        } catch (Exception ignored) {
        }
        Log.d(TAG, String.valueOf(out));
    }

    private static String format(String msg, Object... args) {
        return args.length == 0 ? msg : String.format(msg, args);
    }
}
