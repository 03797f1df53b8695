// Part of the backend stand-in (see BackendServer): WeChat's sign-in service, which can't be had here.
// It exchanges the auth code that WeChat hands the app for an openid derived from the code: the same
// code always gives the same openid.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class WeChatAuth {
    /** The one app the app names, and its secret. */
    static final String APP_ID = "YOUR_WECHAT_APP_ID";
    static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    static JSONObject accessToken(Map<String, String> query) {
        JSONObject out = new JSONObject(true);
        String code = query.get("code");
        if (!APP_ID.equals(query.get("appid")) || !APP_SECRET.equals(query.get("secret"))) {
            out.put("errcode", 40125);
            out.put("errmsg", "invalid appsecret");
        } else if (code == null || code.isEmpty() || !"authorization_code".equals(query.get("grant_type"))) {
            out.put("errcode", 40029);
            out.put("errmsg", "invalid code");
        } else {
            // WeChat keeps one openid per user and takes each code only once; here a code can be
            // reused and each code gives its own openid.
            String openid = "o" + CcRecords.md5(APP_ID + ":" + code).substring(0, 27);
            out.put("access_token", CcRecords.md5(openid + ":" + APP_SECRET));
            out.put("openid", openid);
        }
        return out;
    }
}
