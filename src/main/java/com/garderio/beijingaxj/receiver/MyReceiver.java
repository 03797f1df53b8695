/*
 * Logs JPush broadcast intents by action: registration ID, custom message text, notification ID,
 * connection state and rich-push extra. Before branching, it writes every extra of the intent
 * through printBundle. printBundle reads each key with the getter that suits its type and expands
 * the JPush extra JSON into one line per field. An Exception thrown anywhere in onReceive is
 * caught and dropped.
 */
package com.garderio.beijingaxj.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zds.base.log.XLog;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushInterface";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs first for every action, so a null extras bundle fails here and the
            // catch below ends the call.
            XLog.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                XLog.d(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                XLog.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                XLog.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // The notification ID is stored as an int, so it is read with getInt rather than
                // getString.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                XLog.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                // opened notifications are deliberately ignored
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                XLog.d(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                XLog.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else {
                XLog.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
        }
    }

    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        Iterator keyIterator = bundle.keySet().iterator();

        // Each break leaves only the inner do loop and the outer loop starts it again. Each key is
        // therefore handled once, and the method returns only when the iterator is exhausted.
        while (true) {
            String key;
            do {
                if (!keyIterator.hasNext()) {
                    return sb.toString();
                }

                key = (String) keyIterator.next();
                // Keys with non-string values use their own getter; e.g. a notification ID of 7
                // appends "\nkey:cn.jpush.android.NOTIFICATION_ID, value:7".
                if ("cn.jpush.android.NOTIFICATION_ID".equals(key)) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
                    break;
                }

                if ("cn.jpush.android.CONNECTION_CHANGE".equals(key)) {
                    sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
                    break;
                }

                if ("cn.jpush.android.EXTRA".equals(key)) {
                    // An absent or empty extra is logged and skipped instead of being parsed.
                    if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                        XLog.d(TAG, "This message has no Extra data");
                        break;
                    }

                    try {
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator it = json.keys();

                        while (it.hasNext()) {
                            String myKey = (String) it.next();
                            // Each JSON field gets its own line; e.g. extra {"a":"b"} appends
                            // value: [a - b] under the extra key.
                            sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                        }
                        break;
                    } catch (JSONException e) {
                        XLog.e(TAG, "Get message extra JSON error!");
                        break;
                    }
                }

                // Any other key is read as a string and appended.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            } while (!TextUtils.isEmpty(key));

        }
    }

}
