/*
 * Shared constants and mutable static state used across the app: preference keys, response codes,
 * the current user, the alarm type and the consent text. getInitHomeInfo builds the default home
 * grid of nine entries, numbered 1 to 9, each off and each using the same icon.
 */
package com.garderio.beijingaxj.base;

import android.content.Context;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.entity.HomeInfo;
import com.garderio.beijingaxj.entity.UserInfo;

public class Constant {

    public static int AlermType;

    public static final String LOGIN_NAME = "login_name";
    /**
     * TOKEN has the same value as LOGIN_NAME, so both refer to the "login_name" key.
     */
    public static final String TOKEN = LOGIN_NAME;

    /**
     * The success code is the string "00" while the error code is the int 1, so each has to be
     * compared with a value of matching type.
     */
    public static final String CODESUCCESS = "00";
    public static final int CODEERROR = 1;
    /**
     * Static and shared by every screen; it holds whatever value another part of the app last
     * assigned.
     */
    public static UserInfo userInfo;
    /**
     * The context argument is ignored and the same string is always returned.
     */
    public static String getXToken(Context context) {
        return "YOUR_X_TOKEN";
    }

    /**
     * A new HomeInfo is built on each call, so callers can change it without affecting other
     * callers. The label is stored as the entry's statusString.
     */
    public static HomeInfo getInitHomeInfo() {
        HomeInfo homeInfo = new HomeInfo();
        homeInfo.setInfoMap(getInfo(1, false, "开车门", R.mipmap.kaichemen));
        homeInfo.setInfoMap(getInfo(2, false, "应急功能", R.mipmap.kaichemen));
        homeInfo.setInfoMap(getInfo(3, false, "启动视频", R.mipmap.kaichemen));
        homeInfo.setInfoMap(getInfo(4, false, "设备查询", R.mipmap.kaichemen));
        homeInfo.setInfoMap(getInfo(5, false, "启动发动机", R.mipmap.kaichemen));
        homeInfo.setInfoMap(getInfo(6, false, "停止发动机", R.mipmap.kaichemen));
        homeInfo.setInfoMap(getInfo(7, false, "立即锁门", R.mipmap.kaichemen));
        homeInfo.setInfoMap(getInfo(8, false, "延时锁门", R.mipmap.kaichemen));
        homeInfo.setInfoMap(getInfo(9, false, "设备管理", R.mipmap.kaichemen));
        return homeInfo;
    }

    private static HomeInfo.Info getInfo(int keyId, boolean status, String statusString, int resId) {
        HomeInfo.Info info = new HomeInfo.Info();
        info.setKeyId(keyId);
        info.setStatus(status);
        info.setResId(resId);
        info.setStatusString(statusString);
        return info;
    }

    public static final String SAVE_USER = "save_user";

    public static String xieyi = "请你务必审慎阅读、充分理解'用户协议'和'隐私政策'各条款，为了向你提供优质的服务，我们需要收集你的设备信息等个人信息。\n" +
            "你可阅读《用户协议》和《隐私政策》了解详细信息。如你同意，请点击'同意'开始接受我们的服务。";
}
