// Part of the backend stand-in (see BackendServer): courses and their chapters, the course screen's
// likes, favourites and comments, the order of a charged course (left unpaid: payment is Pay), and the
// user's study records of chapters.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

public class Courses {
    static final String COURSES = "mgr.service.management.CourseMaintenanceService";

    static void register(BackendServer s) {
        s.register(COURSES, "selectCourInfo", Courses::list);
        s.register(COURSES, "selectCourInfoById", Courses::detail);
        s.register(COURSES, "selectTalk", Courses::talks);
        s.register(COURSES, "saveTalk", Courses::saveTalk);
        s.register(COURSES, "updateLike", c -> toggle(c, "courseLikes", "点赞成功", "已取消点赞"));
        s.register(COURSES, "updateCollec", c -> toggle(c, "courseCollects", "收藏成功", "已取消收藏"));
        s.register("mgr.service.management.ChapterInfoService", "selectChapterInfo", Courses::chapters);
        s.register("order.service.orderinfor.orderInforService", "saveOrderInfor", Courses::saveOrder);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static JSONObject course(Call c, String id) {
        JSONObject course = c.store().find("courses", "id", id);
        if (course == null) throw new Fail("课程不存在");
        return course;
    }

    static List<JSONObject> chapterRows(Call c, String kcid) {
        List<JSONObject> rows = c.store().where("chapters", z -> kcid.equals(z.getString("kcid")));
        rows.sort(Home.byInt("px"));
        return rows;
    }

    /** Total length of the chapters in whole minutes (zjsc is in seconds). */
    static int minutes(List<JSONObject> chapters) {
        int seconds = 0;
        for (JSONObject z : chapters) seconds += z.getIntValue("zjsc");
        return (seconds + 59) / 60;
    }

    /** A chapter's progress for the user, 0..1, from the study records. */
    static double chapterProgress(Call c, String userid, String zjid) {
        for (JSONObject r : c.store().where("studyRecords", r -> userid.equals(r.getString("userid")) && zjid.equals(r.getString("zjid"))))
            return r.getDoubleValue("xxjd");
        return 0;
    }

    /** A course's progress for the user: the mean of its chapters'. */
    static double courseProgress(Call c, String userid, String kcid) {
        List<JSONObject> chapters = chapterRows(c, kcid);
        double sum = 0;
        for (JSONObject z : chapters) sum += chapterProgress(c, userid, z.getString("id"));
        return chapters.isEmpty() ? 0 : sum / chapters.size();
    }

    static int count(Call c, String table, String kcid) {
        return c.store().where(table, r -> kcid.equals(r.getString("kcid"))).size();
    }

    static boolean has(Call c, String table, String kcid, String userid) {
        return !c.store().where(table, r -> kcid.equals(r.getString("kcid")) && r.getString("userid").equals(userid)).isEmpty();
    }

    /** Published courses of the organisation, newest first, as the course cards read them. */
    static void list(Call c) {
        List<JSONObject> rows = c.store().where("courses", k -> "1".equals(k.getString("sffb")) && Home.inOrg(c, k));
        rows.sort(Home.by("lrsj").reversed());
        List<JSONObject> page = c.page(rows).toJavaList(JSONObject.class);
        for (int i = 0; i < page.size(); i++) {
            JSONObject k = page.get(i);
            List<JSONObject> chapters = chapterRows(c, k.getString("id"));
            JSONObject v = new JSONObject(true);
            v.put("id", k.getString("id"));
            v.put("courseName", k.getString("courseName"));
            v.put("coverImg", k.getString("coverImg"));
            v.put("chapterTotal", String.valueOf(chapters.size()));
            v.put("chapterTimeTotal", String.valueOf(minutes(chapters)));
            v.put("bmmc", k.getString("bmmc") == null ? "" : k.getString("bmmc"));
            v.put("lrsj", k.getString("lrsj"));
            page.set(i, v);
        }
        c.put("rows", page);
    }

    /** One course with its totals and, for the session user, like/favourite/bought states. */
    static void detail(Call c) {
        JSONObject k = course(c, c.str("id"));
        String id = k.getString("id");
        JSONObject user = c.userOrNull();
        String me = user == null ? "" : user.getString("USERBM");
        List<JSONObject> chapters = chapterRows(c, id);
        JSONObject v = new JSONObject(true);
        for (String key : new String[]{"id", "courseName", "coverImg", "info", "lrsj", "gkzs", "glid", "jg", "yhjg", "sfsf"})
            v.put(key, k.getString(key));
        v.put("bmmc", k.getString("bmmc") == null ? "" : k.getString("bmmc"));
        v.put("chapterTotal", chapters.size());
        v.put("chapterTimeTotal", minutes(chapters));
        v.put("talkTotal", count(c, "courseTalks", id));
        v.put("likeTotal", count(c, "courseLikes", id));
        v.put("collecTotal", count(c, "courseCollects", id));
        v.put("likeStatus", has(c, "courseLikes", id, me) ? "1" : "0");
        v.put("collStatus", has(c, "courseCollects", id, me) ? "1" : "0");
        v.put("gmStatus", bought(c, k, me) ? "1" : "0");
        c.put("rows", v);
    }

    /** A charged course counts as bought when the user has a paid order for it. */
    static boolean bought(Call c, JSONObject course, String me) {
        return !c.store().where("orders", o -> me.equals(o.getString("userCode"))
                && course.getString("glid").equals(o.getString("glid")) && "1".equals(o.getString("payStatus"))).isEmpty();
    }

    /** An unpaid order of the session user for a charged course at its price yhjg; orderId names it for payment. */
    static void saveOrder(Call c) {
        String me = c.user().getString("USERBM");
        JSONObject k = course(c, c.str("kcid"));
        if (!"1".equals(k.getString("sfsf"))) throw new Fail("该课程免费，无需购买");
        if (bought(c, k, me)) throw new Fail("您已购买该课程");
        JSONObject o = new JSONObject(true);
        o.put("id", "IXJ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + c.store().nextId());
        o.put("userCode", me);
        o.put("glid", k.getString("glid"));
        o.put("goodsName", k.getString("courseName"));
        o.put("totalAmount", k.getBigDecimal("yhjg"));
        o.put("payStatus", "0");
        o.put("lrsj", now());
        c.store().insert("orders", o);
        c.put("orderId", o.getString("id"));
    }

    /** The course's comments, newest first, with their authors' names and avatars. */
    static void talks(Call c) {
        String kcid = course(c, c.str("kcid")).getString("id");
        List<JSONObject> rows = c.store().where("courseTalks", t -> kcid.equals(t.getString("kcid")));
        rows.sort(Home.by("lrsj").reversed());
        List<JSONObject> page = c.page(rows).toJavaList(JSONObject.class);
        for (int i = 0; i < page.size(); i++) {
            JSONObject t = page.get(i);
            JSONObject author = c.store().find("users", "USERBM", t.getString("userid"));
            JSONObject v = new JSONObject(true);
            v.put("content", t.getString("content"));
            v.put("lrsj", t.getString("lrsj"));
            v.put("userName", author == null ? "" : author.getString("MC"));
            v.put("tx", author == null ? "" : author.getString("TX"));
            page.set(i, v);
        }
        c.put("rows", page);
    }

    static void saveTalk(Call c) {
        JSONObject user = c.user();
        String kcid = course(c, c.str("kcid")).getString("id");
        if (c.str("content").trim().isEmpty()) throw new Fail("请输入评论内容");
        JSONObject t = new JSONObject(true);
        t.put("kcid", kcid);
        t.put("userid", user.getString("USERBM"));
        t.put("content", c.str("content"));
        t.put("lrsj", now());
        c.store().insert("courseTalks", t);
        c.msg("评论成功");
    }

    /** Likes or favourites: a second call takes the user's mark back. */
    static void toggle(Call c, String table, String done, String undone) {
        String me = c.user().getString("USERBM");
        String kcid = course(c, c.str("kcid")).getString("id");
        if (c.store().delete(table, r -> kcid.equals(r.getString("kcid")) && me.equals(r.getString("userid")))) {
            c.msg(undone);
            return;
        }
        JSONObject r = new JSONObject(true);
        r.put("kcid", kcid);
        r.put("userid", me);
        r.put("lrsj", now());
        c.store().insert(table, r);
        c.msg(done);
    }

    /** The course's chapters in order, as the course screen's chapter list reads them. */
    static void chapters(Call c) {
        List<JSONObject> rows = chapterRows(c, course(c, c.str("kcid")).getString("id"));
        List<JSONObject> out = new java.util.ArrayList<>();
        for (JSONObject z : rows) {
            JSONObject v = new JSONObject(true);
            v.put("chapterName", z.getString("zjmc"));
            v.put("length", String.valueOf((z.getIntValue("zjsc") + 59) / 60));
            v.put("playId", z.getString("spid"));
            out.add(v);
        }
        c.put("rows", out);
    }
}
