// Part of the backend stand-in (see BackendServer): what the Home tab lists — banners, news, the
// user's messages, training activities and upcoming lives.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;

import backend.BackendServer.Call;

public class Home {

    static void register(BackendServer s) {
        s.register("mgr.service.management.SlideShowService", "selectSlideShow", Home::slideShow);
        s.register("mgr.service.management.NewsService", "selectAllNewsByPage", Home::news);
        s.register("mgr.service.forum.XxtsService", "selectXxtsList", Home::messages);
        s.register("mgr.service.activity.HdxxService", "selectAllHdxx", Home::activities);
        s.register("mgr.service.live.BjLiveService", "getJqLiveList", Home::upcomingLives);
    }

    /** The organisation filter the lists share: with type "2" and a bmid, that organisation's rows and the platform's own (no bmid). */
    static boolean inOrg(Call c, JSONObject row) {
        if (!"2".equals(c.str("type")) || c.str("bmid").isEmpty()) return true;
        String bmid = row.getString("bmid");
        return bmid == null || bmid.isEmpty() || bmid.equals(c.str("bmid"));
    }

    static Comparator<JSONObject> by(String key) {
        return Comparator.comparing(r -> r.getString(key) == null ? "" : r.getString(key));
    }

    static Comparator<JSONObject> byInt(String key) {
        return Comparator.comparingInt(r -> r.getIntValue(key));
    }

    /** Slides of one place (type 2 Home, 3 teacher lives), in their order. */
    static void slideShow(Call c) {
        List<JSONObject> rows = c.store().where("banners", b -> b.getString("type").equals(c.str("type")));
        rows.sort(byInt("px"));
        c.put("rows", c.page(rows));
    }

    /** News, newest first. */
    static void news(Call c) {
        List<JSONObject> rows = c.store().where("news", n -> true);
        rows.sort(by("lrsj").reversed());
        c.put("rows", c.page(rows));
    }

    /** The session user's messages, newest first; sfyd "N" = unread. */
    static void messages(Call c) {
        String me = c.user().getString("USERBM");
        List<JSONObject> rows = c.store().where("messages", m -> me.equals(m.getString("userid")));
        rows.sort(by("cjsj").reversed());
        c.put("rows", c.page(rows));
    }

    /**
     * Activities filtered by category hdlb ("" all), kind hdfl, published flag sffb and organisation;
     * sortType "0" hot (most sign-ups first), otherwise newest first.
     */
    static void activities(Call c) {
        List<JSONObject> rows = c.store().where("activities", a ->
                (c.str("hdlb").isEmpty() || c.str("hdlb").equals(a.getString("hdlb")))
                        && (c.str("hdfl").isEmpty() || c.str("hdfl").equals(a.getString("hdfl")))
                        && (c.str("sffb").isEmpty() || c.str("sffb").equals(a.getString("sffb")))
                        && inOrg(c, a));
        if ("0".equals(c.str("sortType"))) {
            rows.sort(byInt("yyzrs").reversed());
        } else {
            rows.sort(by("lrsj").reversed());
        }
        c.put("rows", c.page(rows));
    }

    /** Published lives of the organisation that have not ended (zbjzt "1"), soonest first. */
    static void upcomingLives(Call c) {
        List<JSONObject> rows = c.store().where("lives", l ->
                "1".equals(l.getString("sffb")) && !"1".equals(l.getString("zbjzt")) && inOrg(c, l));
        rows.sort(by("hdkssj"));
        c.put("rows", c.page(rows));
    }
}
