/*
 * Handles callbacks from the JPush SDK. Most callbacks only log, and multi-action button clicks
 * are matched by their extra string. onMessage hands each custom message to processCustomMessage,
 * which parses its extra as JSON, reads a numeric type and, for types 1 through 7, posts an
 * EventCenter with code -1 on the default EventBus. Some of those events carry one string field
 * taken from the JSON. No state is kept between callbacks.
 */
package com.garderio.beijingaxj.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJPushMessageReceiver extends JPushMessageReceiver {

    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);

    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The action extra identifies which notification button was pressed; a missing key yields
        // null, which is handled just below.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Three extra values are recognised and each is only logged; any other value falls through
        // to the undefined branch.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);

    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);

    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e(TAG, "[onConnected] " + b);

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    private void processCustomMessage(Context context, CustomMessage message) {
        Log.e(TAG, "[processCustomMessage] " + message.toString());
        String extraJson = message.extra;
        // A null or empty extra string leaves nothing to dispatch, so the message is dropped
        // before any JSON parsing.
        if (extraJson == null || extraJson.length() <= 0) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(extraJson);
            // The integer type is turned into a string so it can be switched on; e.g.
            // {"type":3,"sound_value":"40"} posts EventCenter(-1, "40"), while a type outside 1 to
            // 7 posts nothing.
            switch ("" + jsonObject.getInt("type")) {
                case "1": //发布节目
                    EventBus.getDefault().post(new EventCenter(-1, "" + jsonObject.getString("release_program_main_id")));
                    break;
                // Types 2, 6 and 7 post the same event with no payload.
                case "2":
                    EventBus.getDefault().post(new EventCenter(-1));
                    break;
                case "3": //调节音量
                    EventBus.getDefault().post(new EventCenter(-1, "" + jsonObject.getString("sound_value")));
                    break;
                case "4": //调节亮度
                    EventBus.getDefault().post(new EventCenter(-1, "" + jsonObject.getString("brightness_value")));
                    break;
                case "5":
                    EventBus.getDefault().post(new EventCenter(-1, "" + jsonObject.getString("order_good_id")));
                    break;
                case "6":
                    EventBus.getDefault().post(new EventCenter(-1));
                    break;
                case "7":
                    EventBus.getDefault().post(new EventCenter(-1));
                    break;
            }
        } catch (JSONException e) {
            // A missing or non-integer type, a missing payload key or malformed JSON ends up here,
            // so no event is posted for that message.
            e.printStackTrace();
        }
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source){
        // The superclass handling runs before the notification-permission state is logged.
        super.onNotificationSettingsCheck(context, isOn, source);

        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }


}
