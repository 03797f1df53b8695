// Part of the backend stand-in (see BackendServer): continuing-education subjects and study cards,
// the courses a verified user chose, the certificate, and the user's learning tasks.
// The study-card check (checkCardInfo) is a licence check: it always refuses.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

public class Study {
    static final String JXJY = "mgr.service.jxjy.JxjyXxjd";
    static final String CARD_REFUSED = "学习卡卡号或密码错误";

    static void register(BackendServer s) {
        s.register(JXJY, "jxjyKmList", c -> subjects(c, false));
        s.register(JXJY, "userKmList", c -> subjects(c, true));
        s.register(JXJY, "jxjyKmDetail", Study::subjectDetail);
        s.register(JXJY, "selectUserCourseList", Study::userCourses);
        s.register(JXJY, "selectUserChapterList", Study::userChapters);
        s.register(JXJY, "checkCardInfo", Study::checkCard);
        s.register(JXJY, "saveUserCourse", Study::saveUserCourse);
        s.register("mgr.service.jxjy.SingleCerti", "createCerti", Study::createCerti);
        s.register("mgr.service.rw.TaskService", "getUserRwList", Study::tasks);
    }

    /** The user's binding of a subject (card and chosen courses), or null when not verified. */
    static JSONObject binding(Call c, String userid, String kmid) {
        List<JSONObject> rows = c.store().where("userSubjects", r -> userid.equals(r.getString("userid")) && kmid.equals(r.getString("kmid")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static JSONObject subject(Call c, String kmid) {
        JSONObject km = c.store().find("subjects", "kmid", kmid);
        if (km == null) throw new Fail("科目不存在");
        return km;
    }

    /** A fraction as the screens read it: "0", "0.35", "1". */
    static String fraction(double d) {
        return d <= 0 ? "0" : BigDecimal.valueOf(d).setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static JSONObject card(JSONObject km, JSONObject binding) {
        JSONObject v = new JSONObject(true);
        for (String key : new String[]{"kmid", "kmmc", "kmtp", "kmjs", "bqList"}) v.put(key, km.get(key));
        v.put("xxkyzzt", binding == null ? "N" : "Y");
        return v;
    }

    /** All subjects (or only the user's verified ones), with the user's verified flag xxkyzzt. */
    static void subjects(Call c, boolean mineOnly) {
        String me = c.user().getString("USERBM");
        JSONArray rows = new JSONArray();
        for (JSONObject km : c.store().where("subjects", k -> true)) {
            JSONObject b = binding(c, me, km.getString("kmid"));
            if (!mineOnly || b != null) rows.add(card(km, b));
        }
        c.put("rows", rows);
    }

    static List<String> chosen(JSONObject binding) {
        return binding == null ? new ArrayList<>() : Arrays.asList(binding.getString("courseList").split(","));
    }

    /** The subject's page: its card fields, kmlc/kmlcmc and the user's progress zjd over the chosen courses. */
    static void subjectDetail(Call c) {
        String me = c.user().getString("USERBM");
        JSONObject km = subject(c, c.str("kmid"));
        JSONObject b = binding(c, me, km.getString("kmid"));
        JSONObject v = card(km, b);
        v.put("kmlc", km.getString("kmlc"));
        v.put("kmlcmc", km.getString("kmlcmc"));
        double sum = 0;
        List<String> ids = chosen(b);
        for (String kcid : ids) sum += Courses.courseProgress(c, me, kcid);
        v.put("zjd", fraction(ids.isEmpty() ? 0 : sum / ids.size()));
        c.put("rows", v);
    }

    /** The courses the user chose for the subject, with the user's progress in each. */
    static void userCourses(Call c) {
        String me = c.user().getString("USERBM");
        JSONObject km = subject(c, c.str("kmid"));
        JSONObject b = binding(c, me, km.getString("kmid"));
        List<JSONObject> rows = new ArrayList<>();
        for (String kcid : chosen(b)) {
            JSONObject k = c.store().find("courses", "id", kcid);
            if (k == null) continue;
            double jd = Courses.courseProgress(c, me, kcid);
            List<JSONObject> chapters = Courses.chapterRows(c, kcid);
            int seconds = 0;
            for (JSONObject z : chapters) seconds += z.getIntValue("zjsc");
            JSONObject v = new JSONObject(true);
            v.put("kcid", kcid);
            v.put("kcmc", k.getString("courseName"));
            v.put("kcdlmc", k.getString("kcdlmc"));
            v.put("kmmc", km.getString("kmmc"));
            v.put("xxjd", fraction(jd));
            v.put("sfwc", jd >= 1 ? "Y" : "N");
            v.put("xxsj", lastStudy(c, me, chapters));
            v.put("kcsc", seconds);
            v.put("lrsj", b.getString("lrsj"));
            rows.add(v);
        }
        c.put("rows", c.page(rows));
    }

    /** When the user last studied one of these chapters ("" if never). */
    static String lastStudy(Call c, String me, List<JSONObject> chapters) {
        String last = "";
        for (JSONObject z : chapters)
            for (JSONObject r : c.store().where("studyRecords", r -> me.equals(r.getString("userid")) && z.getString("id").equals(r.getString("zjid"))))
                if (r.getString("xxsj").compareTo(last) > 0) last = r.getString("xxsj");
        return last;
    }

    /**
     * A course's chapters with the user's progress: xxjd "0" and xxzt "01" not started, a fraction
     * and "02" while studying, "100" and "03" when done.
     */
    static void userChapters(Call c) {
        String me = c.user().getString("USERBM");
        String kcid = Courses.course(c, c.str("kcid")).getString("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject z : Courses.chapterRows(c, kcid)) {
            double jd = Courses.chapterProgress(c, me, z.getString("id"));
            JSONObject v = new JSONObject(true);
            for (String key : new String[]{"id", "kcid", "zjmc", "zjsc", "spid", "lrsj"}) v.put(key, z.getString(key));
            v.put("xxjd", jd >= 1 ? "100" : fraction(jd));
            v.put("xxzt", jd >= 1 ? "03" : jd > 0 ? "02" : "01");
            v.put("xxsj", lastStudy(c, me, java.util.Collections.singletonList(z)));
            rows.add(v);
        }
        c.put("rows", c.page(rows));
    }

    /** The study-card check (card number and password): a licence check, refused whatever is sent. */
    static void checkCard(Call c) {
        c.user();
        throw new Fail(CARD_REFUSED);
    }

    /** Binds a card to the chosen courses: only a card that passed checkCardInfo may, and none does. */
    static void saveUserCourse(Call c) {
        c.user();
        subject(c, c.str("kmid"));
        throw new Fail("学习卡未通过验证");
    }

    /** The certificate of a completed subject (verified, every chosen course fully studied); otherwise "失败". */
    static void createCerti(Call c) {
        JSONObject user = c.user();
        String me = user.getString("USERBM");
        JSONObject km = subject(c, c.str("kmid"));
        JSONObject b = binding(c, me, km.getString("kmid"));
        if (b == null || chosen(b).isEmpty()) throw new Fail("失败");
        for (String kcid : chosen(b))
            if (Courses.courseProgress(c, me, kcid) < 1) throw new Fail("失败");
        JSONObject cert = null;
        for (JSONObject r : c.store().where("certificates", r -> me.equals(r.getString("userid")) && km.getString("kmid").equals(r.getString("kmid"))))
            cert = r;
        if (cert == null) {
            cert = new JSONObject(true);
            cert.put("userid", me);
            cert.put("kmid", km.getString("kmid"));
            cert.put("url", c.server.saveFile(certificateImage(user.getString("ZSXM"), km.getString("kmmc"))));
            cert.put("lrsj", Courses.now());
            c.store().insert("certificates", cert);
        }
        JSONObject v = new JSONObject();
        v.put("url", cert.getString("url"));
        c.put("rows", v);
    }

    static byte[] certificateImage(String name, String subject) {
        BufferedImage img = new BufferedImage(800, 560, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 800, 560);
        g.setColor(new Color(0xB8860B));
        g.drawRect(20, 20, 760, 520);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 40));
        g.drawString("结业证书", 320, 120);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 26));
        g.drawString(name + " 同志完成了《" + subject + "》的全部课程学习，准予结业。", 80, 260);
        g.drawString(Courses.now().substring(0, 10), 560, 460);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "jpg", out);
        } catch (IOException e) {
            throw new Fail("失败");
        }
        return out.toByteArray();
    }

    /**
     * The user's learning tasks (assigned through yhids), newest first: each item's wczt from the
     * user's records, the completion rwwcd, and sfcs "1" when past its end and not complete.
     */
    static void tasks(Call c) {
        String me = c.user().getString("USERBM");
        List<JSONObject> rows = c.store().where("tasks", t -> Arrays.asList(t.getString("yhids").split(",")).contains(me));
        rows.sort(Home.by("rwkssj").reversed());
        List<JSONObject> page = c.page(rows).toJavaList(JSONObject.class);
        String now = Courses.now();
        for (int i = 0; i < page.size(); i++) {
            JSONObject t = page.get(i);
            JSONArray items = new JSONArray();
            int done = 0;
            for (Object o : t.getJSONArray("item")) {
                JSONObject item = (JSONObject) ((JSONObject) o).clone();
                boolean ok = itemDone(c, me, item);
                if (ok) done++;
                item.put("wczt", ok ? "1" : "0");
                items.add(item);
            }
            JSONObject v = new JSONObject(true);
            for (String key : new String[]{"id", "rwmc", "fbr", "rwkssj", "rwjssj", "rwlx"}) v.put(key, t.getString(key));
            double pct = items.isEmpty() ? 0 : done * 100.0 / items.size();
            v.put("rwwcd", BigDecimal.valueOf(pct).setScale(1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "%");
            v.put("sfcs", done < items.size() && now.compareTo(t.getString("rwjssj")) > 0 ? "1" : "0");
            v.put("item", items);
            page.set(i, v);
        }
        c.put("rows", page);
    }

    /** A video item is done when its course is fully studied; an exam item when the user handed the paper in. */
    static boolean itemDone(Call c, String me, JSONObject item) {
        if ("1".equals(item.getString("rwlx"))) return Courses.courseProgress(c, me, item.getString("rwlxid")) >= 1;
        return !c.store().where("quizSessions", r -> me.equals(r.getString("userid"))
                && item.getString("rwlxid").equals(r.getString("sjid")) && "1".equals(r.getString("tjzt"))).isEmpty();
    }
}
