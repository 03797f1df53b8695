// Part of the backend stand-in (see BackendServer): login, SMS codes, registration, password,
// phone binding, organisations of the user, and the version check.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

public class Account {
    static final long CODE_LIFE_MS = 5 * 60 * 1000;
    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        s.register("portal.login.loginService", "validateMm", Account::validateMm);
        s.register("portal.login.loginService", "loginByWx", Account::loginByWx);
        s.register("portal.login.loginService", "loginOut", c -> c.logout());
        s.register("wx.yzm.yzmService", "getYzmXhApp", Account::sendCode);
        s.register("wx.service.user.userInfoService", "yzSjhm", c ->
                c.put("AttachMsg", attach("isExist", byPhone(c, c.str("SJHM")) == null ? "N" : "Y")));
        s.register("wx.service.user.userInfoService", "mobileRegist", Account::mobileRegist);
        s.register("wx.service.user.userInfoService", "resetPassword", Account::resetPassword);
        s.register("wx.service.user.userInfoService", "bindSjhm", Account::bindSjhm);
        s.register("wx.service.user.userInfoService", "liftSjhm", Account::liftSjhm);
        s.register("wx.service.user.userInfoService", "updateSjhm", Account::updateSjhm);
        s.register("wx.service.user.userInfoService", "getUserDepart", Account::userDepart);
        s.register("app.service.mobile.VersionService", "versionUpdate", Account::versionUpdate);
    }

    static JSONObject attach(String key, Object value) {
        JSONObject o = new JSONObject();
        o.put(key, value);
        return o;
    }

    static JSONObject byPhone(Call c, String phone) {
        return c.store().find("users", "SJHM", phone);
    }

    /** The user as the app reads it: every field but the password. */
    static JSONObject view(JSONObject user) {
        JSONObject v = (JSONObject) user.clone();
        v.remove("MM");
        v.remove("wxOpenid");
        v.remove("qqOpenid");
        return v;
    }

    static void loggedIn(Call c, JSONObject user) {
        c.login(user);
        c.put("YWJB", user.getString("YWJB"));
        c.put("DJMC", c.store().find("levels", "YWJB", user.getString("YWJB")).getString("DJMC"));
        c.put("TOTALINTEGRAL", user.getIntValue("TOTALINTEGRAL"));
        c.put("userInfo", view(user));
    }

    static void validateMm(Call c) {
        JSONObject user = c.store().find("users", "YHM", c.str("YHM"));
        if (user == null) user = byPhone(c, c.str("YHM"));
        if (user == null || !user.getString("MM").equals(c.str("MM"))) throw new Fail("用户名或密码错误");
        loggedIn(c, user);
        c.msg("登录成功");
    }

    static String openidKey(String type) {
        return "1".equals(type) ? "wxOpenid" : "qqOpenid";
    }

    static void loginByWx(Call c) {
        JSONObject user = c.store().find("users", openidKey(c.str("type")), c.str("openid"));
        if (user == null) {
            c.msg("该账号未绑定手机号");
            return;
        }
        loggedIn(c, user);
        c.msg("登录成功");
    }

    /** Issues a code for the number and business type and logs it, as an SMS gateway would send it. */
    static void sendCode(Call c) {
        String phone = c.str("sjhm");
        if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号码");
        JSONObject sms = new JSONObject();
        sms.put("sjhm", phone);
        sms.put("ywlx", c.str("ywlx"));
        sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
        sms.put("xh", c.store().nextId());
        sms.put("time", System.currentTimeMillis());
        c.store().insert("sms", sms);
        System.out.println("[backend] SMS to " + phone + ": " + sms.getString("code"));
        JSONObject a = attach("xh", sms.getString("xh"));
        a.put("flag", "Y");
        c.put("AttachMsg", a);
    }

    /** A code is good once, for the number and the business types it was issued for, within its life. */
    static void useCode(Call c, String... types) {
        JSONObject sms = c.store().find("sms", "xh", c.str("xh"));
        if (sms == null || !sms.getString("sjhm").equals(c.str("sjhm"))
                || !java.util.Arrays.asList(types).contains(sms.getString("ywlx"))
                || !sms.getString("code").equals(c.str("code"))) throw new Fail("验证码错误");
        if (sms.getBooleanValue("used") || System.currentTimeMillis() - sms.getLongValue("time") > CODE_LIFE_MS)
            throw new Fail("验证码已失效，请重新获取");
        sms.put("used", true);
    }

    static void mobileRegist(Call c) {
        String phone = c.str("sjhm");
        if (byPhone(c, phone) != null) throw new Fail("该手机号已注册");
        if (c.str("password").isEmpty()) throw new Fail("请输入密码");
        useCode(c, "01");
        JSONObject u = new JSONObject(true);
        u.put("USERBM", c.store().nextId());
        u.put("YHM", phone);
        u.put("SJHM", phone);
        u.put("MM", c.str("password"));
        u.put("MC", phone);
        u.put("YHLX_DM", "30");
        u.put("YWJB", "LV1");
        u.put("TOTALINTEGRAL", "0");
        u.put("QQZT", "N");
        u.put("WXZT", "N");
        u.put("TX", "");
        JSONObject org = c.store().table("orgs").getJSONObject(0);
        u.put("BMID", org.getString("id"));
        u.put("bmmc", org.getString("mc"));
        c.store().insert("users", u);
        c.put("AttachMsg", attach("USERBM", u.getString("USERBM")));
        c.msg("注册成功");
    }

    static void resetPassword(Call c) {
        JSONObject user = byPhone(c, c.str("sjhm"));
        if (user == null) throw new Fail("手机号不存在,请先注册");
        if (c.str("password").isEmpty()) throw new Fail("请输入密码");
        useCode(c, "03");
        user.put("MM", c.str("password"));
        c.put("AttachMsg", new JSONObject());
        c.msg("密码修改成功");
    }

    static void bindSjhm(Call c) {
        JSONObject user = byPhone(c, c.str("sjhm"));
        if (user == null) throw new Fail("手机号不存在,请先注册");
        String type = c.str("type");
        useCode(c, "1".equals(type) ? "04" : "05");
        user.put(openidKey(type), c.str("openid"));
        user.put("1".equals(type) ? "WXZT" : "QQZT", "Y");
        c.put("AttachMsg", new JSONObject());
        c.msg("绑定成功");
    }

    static void liftSjhm(Call c) {
        JSONObject user = c.user();
        String type = c.str("type");
        user.remove(openidKey(type));
        user.put("1".equals(type) ? "WXZT" : "QQZT", "N");
        c.msg("解绑成功");
    }

    /** The session's user takes a new number, not registered yet, with a code of type "02". */
    static void updateSjhm(Call c) {
        JSONObject user = c.user();
        if (byPhone(c, c.str("sjhm")) != null) throw new Fail("该手机号已注册");
        useCode(c, "02");
        user.put("SJHM", c.str("sjhm"));
        c.put("AttachMsg", new JSONObject());
        c.msg("手机号修改成功");
    }

    /** The organisations of the session's user; before login, the top-level ones. */
    static void userDepart(Call c) {
        JSONObject user = c.userOrNull();
        JSONArray rows = new JSONArray();
        if (user != null) {
            for (String id : user.getString("BMID").split(",")) rows.add(c.store().find("orgs", "id", id));
        } else {
            rows.addAll(c.store().where("orgs", o -> o.getString("fjid") == null || o.getString("fjid").isEmpty()));
        }
        c.put("rows", rows);
    }

    /** Compares the app's version with the newest one in the store. */
    static void versionUpdate(Call c) {
        JSONObject newest = null;
        for (JSONObject v : c.store().where("versions", v -> true))
            if (newest == null || compare(v.getString("updateCode"), newest.getString("updateCode")) > 0) newest = v;
        JSONObject rows = (JSONObject) newest.clone();
        boolean newer = compare(newest.getString("updateCode"), c.str("versionCode")) > 0;
        rows.put("isUpdate", newer ? "Y" : "N");
        if (!newer) rows.put("isForceUpdate", "N");
        c.put("rows", rows);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.parseInt(i < x.length ? x[i] : "0") - Integer.parseInt(i < y.length ? y[i] : "0");
            if (d != 0) return d;
        }
        return 0;
    }
}
