// Part of the backend stand-in (see BackendServer): the Live tab — image upload, the user's activity
// sign-ups, favourites and live bookings, teacher live channels, follows and fans.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

public class Live {

    static void register(BackendServer s) {
        s.register("mgr.service.activity.HdxxService", "savePhoto", Live::savePhoto);
        String sub = "mgr.service.activity.SubscribeInfoService";
        s.register(sub, "selectActiviScribeInfo", Live::signups);
        s.register(sub, "delayActiviScribeInfo", Live::cancelSignup);
        s.register(sub, "selectScInfo", Live::favourites);
        s.register(sub, "delayScInfo", Live::removeFavourite);
        s.register(sub, "selectZbScribeInfo", Live::bookings);
        s.register(sub, "delayZbScribeInfo", Live::cancelBooking);
        String live = "mgr.service.live.BjLiveService";
        s.register(live, "getChannelList", Live::channels);
        s.register(live, "getGzLiveList", Live::followedLives);
        s.register(live, "getFansList", Live::fans);
        s.register(live, "updateFollow", Live::unfollow);
        s.register(live, "saveFollow", Live::follow);
        s.register(live, "saveChannel", Live::saveChannel);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Comparator<JSONObject> by(String key) {
        return Comparator.comparing(r -> r.getString(key) == null ? "" : r.getString(key));
    }

    static JSONObject copy(JSONObject from, JSONObject to, String... keys) {
        for (String k : keys) to.put(k, from.getString(k) == null ? "" : from.getString(k));
        return to;
    }

    /** Stores each uploaded image; rows = their URLs, comma-separated. */
    static void savePhoto(Call c) {
        List<String> urls = new ArrayList<>();
        for (byte[] f : c.files) urls.add(c.server.saveFile(f));
        c.put("rows", String.join(",", urls));
    }

    /** The session user's activity sign-ups, optionally of one category hdlb, newest first. */
    static void signups(Call c) {
        String me = c.user().getString("USERBM");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : c.store().where("activitySignups", s -> me.equals(s.getString("userid")))) {
            JSONObject a = c.store().find("activities", "id", s.getString("hdid"));
            if (a == null || !c.str("hdlb").isEmpty() && !c.str("hdlb").equals(a.getString("hdlb"))) continue;
            JSONObject r = copy(s, new JSONObject(true), "id", "hdid", "yysj", "yyzt");
            rows.add(copy(a, r, "hdmc", "hdkssj", "hdjssj", "bmmc", "fmt"));
        }
        rows.sort(by("yysj").reversed());
        c.put("rows", c.page(rows));
    }

    static void cancelSignup(Call c) {
        String me = c.user().getString("USERBM");
        if (!c.store().delete("activitySignups", s -> s.getString("id").equals(c.str("id"))
                && s.getString("hdid").equals(c.str("hdid")) && me.equals(s.getString("userid"))))
            throw new Fail("报名信息不存在");
        JSONObject a = c.store().find("activities", "id", c.str("hdid"));
        if (a != null) a.put("yyzrs", String.valueOf(Math.max(0, a.getIntValue("yyzrs") - 1)));
    }

    /** Favourites of the session user: type "0" activities (optionally of category hdlb), "1" lives. */
    static void favourites(Call c) {
        String me = c.user().getString("USERBM");
        String type = c.str("type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : c.store().where("favourites", f -> me.equals(f.getString("userid")) && type.equals(f.getString("type")))) {
            JSONObject r = copy(f, new JSONObject(true), "id", "hdzbid", "userid", "type", "lrsj");
            if ("0".equals(type)) {
                JSONObject a = c.store().find("activities", "id", f.getString("hdzbid"));
                if (a == null || !c.str("hdlb").isEmpty() && !c.str("hdlb").equals(a.getString("hdlb"))) continue;
                rows.add(copy(a, r, "hdmc", "fmt", "hdkssj", "hdjssj", "bmmc"));
            } else {
                JSONObject l = c.store().find("lives", "id", f.getString("hdzbid"));
                if (l == null) continue;
                r.put("zbid", l.getString("id"));
                rows.add(copy(l, r, "zbmc", "zbjs", "zbjzt", "fmt", "hdkssj", "hdjssj", "bmmc"));
            }
        }
        rows.sort(by("lrsj").reversed());
        c.put("rows", c.page(rows));
    }

    static void removeFavourite(Call c) {
        String me = c.user().getString("USERBM");
        if (!c.store().delete("favourites", f -> me.equals(f.getString("userid"))
                && f.getString("hdzbid").equals(c.str("hdzbid")) && f.getString("type").equals(c.str("type"))))
            throw new Fail("收藏信息不存在");
    }

    /** The session user's live bookings, newest first. */
    static void bookings(Call c) {
        String me = c.user().getString("USERBM");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : c.store().where("liveBookings", b -> me.equals(b.getString("userid")))) {
            JSONObject l = c.store().find("lives", "id", b.getString("zbid"));
            if (l == null) continue;
            JSONObject r = copy(b, new JSONObject(true), "id", "zbid", "yysj", "yyzt");
            rows.add(copy(l, r, "zbmc", "hdkssj", "hdjssj", "fmt"));
        }
        rows.sort(by("yysj").reversed());
        c.put("rows", c.page(rows));
    }

    static void cancelBooking(Call c) {
        String me = c.user().getString("USERBM");
        if (!c.store().delete("liveBookings", b -> b.getString("id").equals(c.str("id"))
                && b.getString("zbid").equals(c.str("zbid")) && me.equals(b.getString("userid"))))
            throw new Fail("报名信息不存在");
        JSONObject l = c.store().find("lives", "id", c.str("zbid"));
        if (l != null) l.put("yyzrs", Math.max(0, l.getIntValue("yyzrs") - 1));
    }

    /** Published live channels of the source sjly ("" all), newest first. */
    static void channels(Call c) {
        List<JSONObject> rows = c.store().where("lives", l -> "1".equals(l.getString("sffb"))
                && (c.str("sjly").isEmpty() || c.str("sjly").equals(l.getString("sjly"))));
        rows.sort(by("lrsj").reversed());
        c.put("rows", c.page(rows));
    }

    static boolean follows(Call c, String yhid, String lsid) {
        return !c.store().where("follows", f -> yhid.equals(f.getString("yhid")) && lsid.equals(f.getString("lsid"))).isEmpty();
    }

    /** Published lives of the teachers yhid follows, newest first. */
    static void followedLives(Call c) {
        String yhid = c.str("yhid");
        List<JSONObject> rows = c.store().where("lives", l -> "1".equals(l.getString("sffb"))
                && follows(c, yhid, l.getString("lsid")));
        rows.sort(by("lrsj").reversed());
        c.put("rows", c.page(rows));
    }

    /** type "1": the users yhid follows; "2": the users following yhid (sfgzfs "Y" when followed back). */
    static void fans(Call c) {
        String yhid = c.str("yhid");
        boolean mine = "1".equals(c.str("type"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : c.store().where("follows", f -> yhid.equals(f.getString(mine ? "yhid" : "lsid")))) {
            String other = f.getString(mine ? "lsid" : "yhid");
            JSONObject u = c.store().find("users", "USERBM", other);
            if (u == null) continue;
            JSONObject row = new JSONObject(true);
            row.put("mc", u.getString("MC"));
            row.put("tx", u.getString("TX") == null ? "" : u.getString("TX"));
            row.put("fsid", other);
            row.put("sfgzfs", mine || follows(c, yhid, other) ? "Y" : "N");
            rows.add(row);
        }
        c.put("rows", c.page(rows));
    }

    static void unfollow(Call c) {
        String me = c.user().getString("USERBM");
        if (!c.store().delete("follows", f -> me.equals(f.getString("yhid")) && c.str("lsid").equals(f.getString("lsid"))))
            throw new Fail("未关注该讲师");
    }

    static void follow(Call c) {
        String me = c.user().getString("USERBM");
        if (c.store().find("users", "USERBM", c.str("lsid")) == null) throw new Fail("讲师不存在");
        if (follows(c, me, c.str("lsid"))) throw new Fail("已关注该讲师");
        JSONObject f = new JSONObject(true);
        f.put("yhid", me);
        f.put("lsid", c.str("lsid"));
        f.put("gzsj", now());
        c.store().insert("follows", f);
    }

    /** A teacher's new channel, not started yet; rows {id} is its room id. */
    static void saveChannel(Call c) {
        c.user();
        JSONObject l = copy(c.req, new JSONObject(true), "zbmc", "zbjs", "fmt", "hdkssj", "hdjssj", "sffb", "sfmf", "lsid", "lsmc", "sjly");
        l.put("id", c.store().nextId());
        l.put("zbjzt", "0");
        l.put("yyzrs", 0);
        l.put("lrsj", now());
        c.store().insert("lives", l);
        JSONObject rows = new JSONObject();
        rows.put("id", l.getString("id"));
        c.put("rows", rows);
    }
}
