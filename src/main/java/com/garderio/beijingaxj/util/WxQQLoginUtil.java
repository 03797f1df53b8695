/*
 * Drives third-party sign-in in up to three steps. wxOpen asks the WeChat app for authorisation.
 * When the auth code comes back, wxLogin trades it at WeChat's token endpoint for an openid.
 * WXQQlogin then sends that openid to the app's own login service. That service either returns a
 * complete user, which is broadcast over EventBus, or no usable user, in which case the person is
 * sent to bind a phone with the openid and type carried in the intent. WXQQlogin accepts any
 * openid together with its type.
 */
package com.garderio.beijingaxj.util;

import android.content.Context;
import android.content.Intent;

import com.garderio.beijingaxj.activity.BindPhoneActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;
import com.zds.base.json.FastJsonUtil;
import com.zds.base.util.StringUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信/QQ登录. WeChat answers wxOpen through wxapi.WXEntryActivity, which posts the auth code as
 * event 8; LoginActivity hands it to wxLogin.
 */
public class WxQQLoginUtil {

    /**
     * WeChat's exchange of an auth code for the user's openid.
     */
    private static final String WX_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";

    public static void wxOpen(Context context) {
        // Without WeChat installed the request could not be delivered, so the user is asked to
        // install it and nothing is sent.
        if (!MyApplication.isWeixinAvilible(context)) {
            ToastUtil.toast("请先安装微信");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // snsapi_userinfo requests the profile scope, and the fixed state value is echoed back
        // with the authorisation answer.
        req.state = "login";
        MyApplication.getInstance().registerWx().sendReq(req);
    }

    /**
     * Exchanges the WeChat auth code for the openid, then logs in with it as type "1".
     */
    public static void wxLogin(final Context context, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");
        // WeChat's endpoint answers with plain JSON rather than the app's reply envelope, hence
        // the NoFormat request; only openid is read from it.
        ApiClient.requestNetGetNoFormat(context, WX_ACCESS_TOKEN, "", params, new ResultListener() {
            @Override
            public void onSuccess(String json, String msg) {
                String openid = FastJsonUtil.getString(json, "openid");
                // An error reply from WeChat carries no openid, so a rejected code ends here with
                // a failure toast and no login call.
                if (StringUtil.isEmpty(openid)) {
                    ToastUtil.toast("登录失败");
                } else {
                    WXQQlogin(context, openid, "1");
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.toast(msg);
            }
        });
    }

    /**
     * Logs in by openid (type "1" WeChat, "2" QQ). A user comes back as event 20; an openid with no
     * account yet (no user in the reply) goes to BindPhoneActivity to bind a phone.
     */
    public static void WXQQlogin(final Context context, final String openid, final String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("serviceName", "portal.login.loginService");
        params.put("methodName", "loginByWx");
        JSONObject mJSONObject = new JSONObject();
        try {
            mJSONObject.put("openid", openid);
            mJSONObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSONObject itself goes into the map; turning it into the request body is left to
        // ApiClient.
        params.put("requestJson", mJSONObject);
        // The key "userInfo" picks which field of the service's reply is handed to onSuccess as
        // its string.
        ApiClient.requestNetPost(context, AppConfig.mobileServlet, "",
                params, "userInfo", new ResultListener() {
                    @Override
                    public void onSuccess(String STRING, String MSG) {
                        UserInfo users = FastJsonUtil.getObject(STRING, UserInfo.class);
                        // No object, or one with an empty YHM, means the openid is not yet linked
                        // to an account. The openid and type travel in the intent so the bind
                        // screen can link them.
                        if (users == null || StringUtil.isEmpty(users.getYHM())) {
                            context.startActivity(new Intent(context, BindPhoneActivity.class)
                                    .putExtra("openid", openid).putExtra("type", type));
                        } else {
                            // Event 20 hands the UserInfo to whichever subscriber completes the
                            // login; nothing is stored here.
                            EventBus.getDefault().post(new EventCenter<>(20, users));
                        }
                    }

                    @Override
                    public void onFailure(String MSG) {
                        ToastUtil.toast(MSG);
                    }
                });
    }
}
