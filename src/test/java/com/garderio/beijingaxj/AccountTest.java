/*
 * Drives the account screens under Robolectric against the test server held by AppTest. Tests
 * click views and type into fields, then check which screens are started, which toasts appear,
 * what Storage holds and what the server's store records. Helpers fill fields, fetch the SMS code
 * the server recorded and post straight through ApiClient. The seeded users used here are
 * 13800000001 with teach123 and 13800000002 with admin123.
 */
package com.garderio.beijingaxj;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.garderio.beijingaxj.activity.BindPhoneActivity;
import com.garderio.beijingaxj.activity.ForgetActivity;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.RegisterActivity;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J4-J13: login, register, password reset, sign-in by openid with phone binding; the rules under them. */
public class AccountTest extends AppTest {

    /**
     * Sets the field's text directly, as if it had been typed; the id must belong to an EditText
     * or the cast fails.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The code the stand-in's SMS gateway last sent to the phone. */
    String lastCode(String phone) {
        // Filters the server's recorded sms entries by phone (sjhm) and takes the last one, so
        // after a second request the newer code wins. It throws if no code was sent to that phone.
        List<JSONObject> sent = server.store.where("sms", s -> phone.equals(s.getString("sjhm")));
        return sent.get(sent.size() - 1).getString("code");
    }

    /** Asks the screen for a code (tv_get_code) and types it into et_account. */
    void getCode(Activity a, String phone) {
        type(a, R.id.et_mobile, phone);
        click(a.findViewById(R.id.tv_get_code));
        // Waiting for the success toast guarantees the sms entry exists before lastCode reads it.
        waitToast("获取成功");
        type(a, R.id.et_account, lastCode(phone));
    }

    static void assertStarted(Class<?> cls, Intent intent) {
        // Compares the started intent's target class by name, because Robolectric only records the
        // intent and does not open the screen.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    String login(String phone, String password) {
        // Calls the login service through the server's dispatch, bypassing the app, and returns
        // its BizMsg, for example 登录成功 or 用户名或密码错误. The phone and password are pasted into the
        // JSON unescaped, so they must not contain quotes.
        return server.dispatch("portal.login.loginService", "validateMm",
                "{\"YHM\":\"" + phone + "\",\"MM\":\"" + password + "\"}", null, "s").getString("BizMsg");
    }

    @Test
    public void loginRefusesBadPasswordThenLogsIn() {
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_account, "13800000001");
        type(a, R.id.et_password, "wrong");
        click(a.findViewById(R.id.tv_login));
        // The first click is refused because the agreement box is unticked; that check comes
        // before the password is tried.
        waitToast("请先阅读并同意注册协议和隐私声明后再试");
        click(a.findViewById(R.id.iv_check_box));
        click(a.findViewById(R.id.tv_login));
        // With the box ticked, the wrong password is refused and no user is stored.
        waitToast("用户名或密码错误");
        assertNull(Storage.GetUserInfo());
        // Only the password is retyped; the account text and the ticked box are still in place.
        type(a, R.id.et_password, "teach123");
        click(a.findViewById(R.id.tv_login));
        assertStarted(MainActivity.class, waitStarted());
        UserInfo u = Storage.GetUserInfo();
        // The stored user carries the fields of the seeded record for 13800000001, and the phone
        // is kept as a separate stored value.
        assertEquals("900001", u.getUSERBM());
        assertEquals("LV3", u.getYWJB());
        assertEquals("260", u.getTOTALINTEGRAL());
        assertEquals("13800000001", Storage.getUserPhone());
    }

    @Test
    public void loginWithoutALevelNameStillStoresTheUser() {
        // Removing DJMC from the LV2 level record means the login reply lacks it, and the login
        // must still finish and store the user.
        server.store.find("levels", "YWJB", "LV2").remove("DJMC");
        LoginActivity a = launch(LoginActivity.class);
        type(a, R.id.et_account, "13800000002");
        type(a, R.id.et_password, "admin123");
        click(a.findViewById(R.id.iv_check_box));
        click(a.findViewById(R.id.tv_login));
        assertStarted(MainActivity.class, waitStarted());
        assertEquals("80", Storage.GetUserInfo().getTOTALINTEGRAL());
    }

    @Test
    public void registerThenLoggedIn() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tv_register));
        // nextStarted takes the intent the login screen fired, and the test then launches that
        // screen itself with the same intent.
        Intent next = nextStarted();
        assertStarted(RegisterActivity.class, next);
        RegisterActivity a = launch(RegisterActivity.class, next);
        // The phone is not registered yet, so the code request succeeds.
        getCode(a, "13900000009");
        type(a, R.id.et_password, "pw9999");
        click(a.findViewById(R.id.iv_check_box));
        click(a.findViewById(R.id.tv_sure));
        assertStarted(MainActivity.class, waitStarted());
        UserInfo u = Storage.GetUserInfo();
        assertEquals("13900000009", u.getYHM());
        // A self-registered user gets YHM equal to the phone and YHLX_DM 30, and the new password
        // works at once against the service.
        assertEquals("30", u.getYHLX_DM());
        assertEquals("登录成功", login("13900000009", "pw9999"));
    }

    @Test
    public void resetPasswordFromLoginThenNewOneWorks() {
        LoginActivity login = launch(LoginActivity.class);
        click(login.findViewById(R.id.tv_to_forget));
        Intent next = nextStarted();
        assertStarted(ForgetActivity.class, next);
        ForgetActivity a = launch(ForgetActivity.class, next);
        getCode(a, "13800000002");
        type(a, R.id.et_password, "new456");
        click(a.findViewById(R.id.tv_sure));
        // After the reset the app goes back to login and shows its toast there.
        assertStarted(LoginActivity.class, waitStarted());
        waitToast("修改成功,请使用新的密码登录");
        // The old password is now refused, and the new one logs the same account in.
        assertEquals("用户名或密码错误", login("13800000002", "admin123"));
        assertEquals("900002", loginAs("13800000002", "new456").getUSERBM());
    }

    /** WeChat hands its auth code back to the app, as wxapi/WXEntryActivity receives it. */
    static void weChatAnswers(String code) {
        // Builds the answer WeChat gives for a granted sign-in and hands it to a new
        // WXEntryActivity, which posts event 8 to whichever login screen is open.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    @Test
    public void weChatCodeOfUnknownOpenidBindsPhoneThenSignsIn() {
        launch(LoginActivity.class);
        // The openid behind code-1 has no account yet, so the app goes to the bind screen instead
        // of the main screen.
        weChatAnswers("code-1");
        Intent next = waitStarted();
        assertStarted(BindPhoneActivity.class, next);
        String openid = next.getStringExtra("openid");
        // Type 1 marks the WeChat path through WXQQlogin.
        assertEquals("1", next.getStringExtra("type"));
        BindPhoneActivity a = launch(BindPhoneActivity.class, next);
        getCode(a, "13800000001");
        // The bind screen's code request is recorded with ywlx 04.
        assertEquals("04", server.store.find("sms", "sjhm", "13800000001").getString("ywlx"));
        click(a.findViewById(R.id.tv_sure));
        assertStarted(MainActivity.class, waitStarted());
        assertEquals("900001", Storage.GetUserInfo().getUSERBM());
        // Binding links the existing account to the openid: WXZT becomes Y, and the user's record
        // holds the same openid as wxOpenid.
        assertEquals("Y", Storage.GetUserInfo().getWXZT());
        assertEquals(openid, server.store.find("users", "USERBM", "900001").getString("wxOpenid"));

        // In the second round the stored user is cleared and the same code now maps to a linked
        // openid, so login goes straight to the main screen with no binding.
        Storage.ClearUserInfo();
        launch(LoginActivity.class);
        weChatAnswers("code-1");
        assertStarted(MainActivity.class, waitStarted());
        assertEquals("900001", Storage.GetUserInfo().getUSERBM());
    }

    @Test
    public void wrongOrStaleSmsCodeRefused() {
        RegisterActivity a = launch(RegisterActivity.class);
        type(a, R.id.et_mobile, "13800000001");
        click(a.findViewById(R.id.tv_get_code));
        // A phone that already exists is refused at the code request, before any code is sent.
        waitToast("手机号已存在,请换个手机号再试");
        getCode(a, "13900000010");
        String code = lastCode("13900000010");
        // Picks a code certain to be wrong: 000000, or 111111 if 000000 happens to be the real
        // code.
        type(a, R.id.et_account, code.equals("000000") ? "111111" : "000000");
        type(a, R.id.et_password, "pw1");
        click(a.findViewById(R.id.iv_check_box));
        click(a.findViewById(R.id.tv_sure));
        waitToast("验证码错误");
        // Back-dating the sent code by six minutes puts it past the server's validity window, so
        // the real code is now refused as expired rather than as wrong.
        server.store.find("sms", "sjhm", "13900000010").put("time", System.currentTimeMillis() - 6 * 60 * 1000);
        type(a, R.id.et_account, code);
        click(a.findViewById(R.id.tv_sure));
        waitToast("验证码已失效，请重新获取");
        // Neither refusal created a user for the phone.
        assertNull(server.store.find("users", "SJHM", "13900000010"));
    }

    /** Collects what a ResultListener gets. */
    static class Reply extends ResultListener {
        /**
         * done flips on either callback and is the condition post waits on.
         */
        String data, msg, failure;
        boolean done;

        @Override
        public void onSuccess(String data, String msg) {
            this.data = data;
            this.msg = msg;
            done = true;
        }

        @Override
        public void onFailure(String msg) {
            failure = msg;
            done = true;
        }
    }

    /**
     * Sends the request through the real ApiClient with the test application as context, using the
     * variant that needs a login when isLogin is set. It blocks until a callback has run.
     */
    Reply post(String service, String method, String json, String key, boolean isLogin) {
        Reply r = new Reply();
        if (isLogin) ApiClient.requestNetPostIsLogin(app, AppConfig.mobileServlet, "", params(service, method, json), key, r);
        else ApiClient.requestNetPost(app, AppConfig.mobileServlet, "", params(service, method, json), key, r);
        waitUntil(() -> r.done);
        return r;
    }

    @Test
    public void apiClientEnvelopeKeysAndSession() {
        // With key AttachMsg only that field of the reply reaches onSuccess, and msg carries the
        // reply's message.
        Reply r = post("wx.service.user.userInfoService", "yzSjhm", "{\"SJHM\":\"13800000001\"}", "AttachMsg", false);
        assertEquals("{\"isExist\":\"Y\"}", r.data);
        assertEquals("成功", r.msg);
        // A key the reply does not contain makes onSuccess receive the whole envelope, including
        // RtnCode and AttachMsg.
        r = post("wx.service.user.userInfoService", "yzSjhm", "{\"SJHM\":\"13800000001\"}", "123132", false);
        assertTrue(r.data.startsWith("{\"RtnCode\":\"00\"") && r.data.contains("\"AttachMsg\""));
        // A refused login goes to onFailure with the server's message and leaves data unset.
        r = post("portal.login.loginService", "validateMm", "{\"YHM\":\"13800000001\",\"MM\":\"x\"}", "userInfo", false);
        assertEquals("用户名或密码错误", r.failure);
        assertNull(r.data);

        // the session cookie carries the login to the next call; loginOut ends it
        loginAs("13800000001", "teach123");
        // liftSjhm succeeds straight after loginAs even though the request carries no credentials
        // of its own.
        assertEquals("解绑成功", post("wx.service.user.userInfoService", "liftSjhm", "{\"type\":\"1\"}", "", false).msg);
        post("portal.login.loginService", "loginOut", "{}", "", false);
        // After loginOut the login-requiring variant is refused, and ApiClient then clears the
        // stored user and opens the login screen.
        r = post("wx.service.user.userInfoService", "liftSjhm", "{\"type\":\"1\"}", "", true);
        assertEquals("请登录后操作！", r.failure);
        waitUntil(() -> Storage.GetUserInfo() == null);
        assertStarted(LoginActivity.class, waitStarted());
    }

}
