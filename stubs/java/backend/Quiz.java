// Part of the backend stand-in (see BackendServer): the question bank on the kstk servlet,
// mgr.service.quesbank.CourseAndCateManageService and QuickExerciseService. Course tree, quick and
// specialised practice, papers, answers graded against the stored questions, hand-in and results,
// favourites, notes, and the wrong / noted / favourite question practice built from them.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import backend.BackendServer.Call;
import backend.BackendServer.Fail;

/**
 * Handlers registered here read request fields through Call, keep their state as rows in the
 * shared Store, and reply through put or msg. A practice list, paper or review call returns the
 * questions grouped by tx into the six key lists. savePractice, selectSjSt or a non-empty review
 * then opens a session row whose id later calls send back as sjid or glid. Each answer is graded
 * on arrival and stored under that session id, replacing any earlier answer to the same question.
 * Hand-in and the result calls recount right questions and score from the stored answers on every
 * call, and a tx "5" question counts as right only when it has sub-questions and all of them are
 * right.
 */
public class Quiz {
    static final String CC = "mgr.service.quesbank.CourseAndCateManageService";
    static final String QE = "mgr.service.quesbank.QuickExerciseService";
    /** Most questions a quick practice takes from a subject. */
    static final int QUICK_SIZE = 10;
    /** List keys by tx "0".."5": practice replies (QuickExerciseService) and paper replies (CourseAndCateManageService). */
    static final String[] PRACTICE_KEYS = {"danxList", "duoxList", "pandList", "budxList", "zgtList", "dxtList"};
    static final String[] PAPER_KEYS = {"danxuanList", "duoxuanList", "panduanList", "budingxList", "zhuguanList", "datidxtList"};

    static void register(BackendServer s) {
        s.register(CC, "selectKcDlMlApp", Quiz::courseTree);
        s.register(QE, "getKslxList", Quiz::quickPractice);
        s.register(QE, "getZnlxList", Quiz::pointPractice);
        s.register(QE, "saveKslxInfo", Quiz::savePractice);
        s.register(QE, "setZtjl", c -> answer(c, session(c, c.str("sjid"))));
        s.register(QE, "setSjtj", c -> handIn(c, session(c, c.str("sjid")), c.str("ztsj")));
        s.register(QE, "getSjjg", Quiz::practiceResult);
        s.register(CC, "selectSjSt", Quiz::paper);
        s.register(CC, "saveSingleQuestion", c -> answer(c, session(c, c.str("glid"))));
        s.register(CC, "updateRelationship", c -> handIn(c, session(c, c.str("glid")), c.str("dtsj")));
        s.register(CC, "selectPaperInfo", Quiz::paperResult);
        s.register(CC, "collectQuestion", Quiz::collect);
        s.register(CC, "cancelCollectQuestion", Quiz::uncollect);
        s.register(CC, "saveNotes", Quiz::saveNote);
        s.register(CC, "updateBjInfo", Quiz::saveNote);
        s.register(CC, "deleteBjInfo", Quiz::deleteNote);
        s.register(CC, "getWrongPractice", c -> review(c, "8", "错题练习"));
        s.register(CC, "getStbjPractice", c -> review(c, "9", "笔记练习"));
        s.register(CC, "getStScPractice", c -> review(c, "10", "收藏练习"));
        s.register(CC, "getWrongAnalysis", Quiz::analysis);
        s.register(CC, "getStScAnalysis", Quiz::analysis);
        s.register(CC, "getStbjAnalysis", Quiz::analysis);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String uid(Call c) {
        return c.user().getString("USERBM");
    }

    /** Course categories with their subjects (allkm, by px). */
    static void courseTree(Call c) {
        String ptdm = c.str("ptdm");
        JSONArray out = new JSONArray();
        for (JSONObject d : c.store().where("quizCategories", r -> ptdm.isEmpty() || ptdm.equals(r.getString("ptdm")))) {
            JSONObject m = new JSONObject(true);
            m.put("id", d.getString("id"));
            m.put("mc", d.getString("mc"));
            m.put("kcdlbh", d.getString("kcdlbh"));
            List<JSONObject> kms = c.store().where("quizSubjects", k -> d.getString("id").equals(k.getString("kcdlid")));
            kms.sort((a, b) -> a.getIntValue("px") - b.getIntValue("px"));
            m.put("allkm", kms);
            out.add(m);
        }
        c.put("kcdlMllist", out);
    }

    static JSONObject subject(Call c) {
        JSONObject km = c.store().find("quizSubjects", "kmid", c.str("kmid"));
        if (km == null) throw new Fail("请先选择课程分类");
        return km;
    }

    static boolean top(JSONObject q) {
        return q.getString("fjid").isEmpty();
    }

    static void quickPractice(Call c) {
        JSONObject km = subject(c);
        String kcdlid = c.str("kcdlid");
        List<JSONObject> qs = c.store().where("quizQuestions", q -> top(q) && km.getString("kmid").equals(q.getString("kmid"))
                && (kcdlid.isEmpty() || kcdlid.equals(q.getString("kcdlid"))));
        practiceList(c, qs.subList(0, Math.min(QUICK_SIZE, qs.size())), "快速练习-" + km.getString("kmmc"));
    }

    static void pointPractice(Call c) {
        JSONObject km = subject(c);
        String zsmlid = c.str("zsmlid");
        JSONObject point = c.store().find("quizPoints", "id", zsmlid);
        List<JSONObject> qs = c.store().where("quizQuestions", q -> top(q) && km.getString("kmid").equals(q.getString("kmid"))
                && (zsmlid.isEmpty() || zsmlid.equals(q.getString("zsmlid"))));
        practiceList(c, qs, "专项练习-" + (point == null ? km.getString("kmmc") : point.getString("mc")));
    }

    static void practiceList(Call c, List<JSONObject> qs, String title) {
        if (qs.isEmpty()) throw new Fail("暂无试题");
        String uid = uid(c);
        JSONObject rows = lists(PRACTICE_KEYS);
        List<String> ids = new ArrayList<>();
        for (JSONObject q : qs) {
            rows.getJSONArray(PRACTICE_KEYS[q.getIntValue("tx")]).add(item(c, uid, q, "xtList"));
            ids.add(q.getString("id"));
        }
        rows.put("lxmc", title);
        rows.put("ids", String.join(",", ids));
        c.put("rows", rows);
    }

    /** A practice record over the question ids getKslxList/getZnlxList gave; its id is the sjid of the answers. */
    static void savePractice(Call c) {
        JSONObject s = newSession(c, c.str("lx"), c.str("lxmc"), "", c.str("ids"));
        JSONObject rows = new JSONObject();
        rows.put("id", s.getString("id"));
        c.put("rows", rows);
    }

    /** One answering session (practice sjid, paper or review glid) of the user, over the questions in ids. */
    static JSONObject newSession(Call c, String lx, String mc, String sjid, String ids) {
        JSONObject s = new JSONObject(true);
        s.put("userid", uid(c));
        s.put("lx", lx);
        s.put("mc", mc);
        s.put("sjid", sjid);
        s.put("ids", ids);
        s.put("zts", ids.isEmpty() ? 0 : ids.split(",").length);
        s.put("ztsj", "");
        s.put("tjzt", "0");
        s.put("lrsj", now());
        return c.store().insert("quizSessions", s);
    }

    static JSONObject session(Call c, String id) {
        String uid = uid(c);
        List<JSONObject> s = c.store().where("quizSessions", r -> r.getString("id").equals(id) && r.getString("userid").equals(uid));
        if (s.isEmpty()) throw new Fail("答题记录不存在");
        return s.get(0);
    }

    static JSONObject question(Call c, String id) {
        JSONObject q = c.store().find("quizQuestions", "id", id);
        if (q == null) throw new Fail("试题不存在");
        return q;
    }

    /** Stores the answer to one question (or sub-question) of the session, graded; a new answer replaces the old. */
    static void answer(Call c, JSONObject s) {
        JSONObject q = question(c, c.str("stid"));
        String yhda = c.str("yhda");
        boolean right = correct(q, yhda);
        c.store().delete("quizAnswers", a -> a.getString("dtjlid").equals(s.getString("id")) && a.getString("stid").equals(q.getString("id")));
        JSONObject a = new JSONObject(true);
        a.put("dtjlid", s.getString("id"));
        a.put("userid", s.getString("userid"));
        a.put("stid", q.getString("id"));
        a.put("fjid", q.getString("fjid"));
        a.put("yhda", yhda);
        a.put("sfzq", right ? "1" : "0");
        a.put("df", right ? q.getIntValue("fz") : 0);
        a.put("lrsj", now());
        c.store().insert("quizAnswers", a);
    }

    /**
     * Single choice and judge: the letter given is the answer. Multiple and indefinite choice: the same
     * set of letters, in any order. Subjective: the reference text, ignoring spaces and punctuation.
     */
    static boolean correct(JSONObject q, String yhda) {
        String tx = q.getString("tx"), zqda = q.getString("zqda");
        if (tx.equals("1") || tx.equals("3")) return !yhda.isEmpty() && letters(yhda).equals(letters(zqda));
        if (tx.equals("4")) return !plain(yhda).isEmpty() && plain(yhda).equals(plain(zqda));
        return yhda.trim().equals(zqda.trim());
    }

    static String letters(String s) {
        char[] a = s.toUpperCase().replaceAll("[^A-F]", "").toCharArray();
        Arrays.sort(a);
        return new String(a);
    }

    static String plain(String s) {
        return s.replaceAll("[\\s\\p{P}]", "");
    }

    /** Hand-in: keeps the time text and the correct count and score as they stand. */
    static void handIn(Call c, JSONObject s, String time) {
        JSONObject rows = results(c, s, PAPER_KEYS, "xtInfoList");
        s.put("ztsj", time);
        s.put("zqts", rows.getIntValue("zqts"));
        s.put("df", rows.getIntValue("df"));
        s.put("tjzt", "1");
        s.put("jssj", now());
        c.msg("提交成功");
    }

    static void practiceResult(Call c) {
        JSONObject s = session(c, c.str("sjid"));
        JSONObject rows = results(c, s, PRACTICE_KEYS, "xtList");
        rows.put("zqts", rows.getString("zqts"));
        rows.put("zts", s.getString("zts"));
        rows.put("ztsj", s.getString("ztsj"));
        rows.put("lxmc", s.getString("mc"));
        c.put("rows", rows);
    }

    static void paperResult(Call c) {
        JSONObject s = session(c, c.str("glid"));
        JSONObject rows = results(c, s, PAPER_KEYS, "xtInfoList");
        rows.put("ddsts", rows.getString("zqts"));
        rows.remove("zqts");
        rows.put("zts", s.getString("zts"));
        rows.put("dtsj", s.getString("ztsj"));
        rows.put("sjmc", s.getString("mc"));
        c.put("rows", rows);
    }

    /**
     * The session's questions with the user's answers (yhda "" when none) and sfzq; a big question is
     * right when all its sub-questions are. zqts counts right questions, df sums the points scored.
     */
    static JSONObject results(Call c, JSONObject s, String[] keys, String subKey) {
        Map<String, JSONObject> answers = new HashMap<>();
        for (JSONObject a : c.store().where("quizAnswers", a -> a.getString("dtjlid").equals(s.getString("id"))))
            answers.put(a.getString("stid"), a);
        JSONObject rows = lists(keys);
        int right = 0, score = 0;
        for (JSONObject q : questions(c, s.getString("ids"))) {
            JSONObject it = item(c, s.getString("userid"), q, subKey);
            boolean ok;
            if (q.getString("tx").equals("5")) {
                JSONArray subs = it.getJSONArray(subKey);
                ok = !subs.isEmpty();
                for (int i = 0; i < subs.size(); i++) {
                    JSONObject sub = subs.getJSONObject(i);
                    score += answered(sub, answers.get(sub.getString("id")));
                    ok &= sub.getString("sfzq").equals("1");
                }
                it.put("yhda", "");
            } else {
                score += answered(it, answers.get(q.getString("id")));
                ok = it.getString("sfzq").equals("1");
            }
            it.put("sfzq", ok ? "1" : "0");
            it.put("sjid", s.getString("sjid").isEmpty() ? s.getString("id") : s.getString("sjid"));
            it.put("sjmc", s.getString("mc"));
            if (ok) right++;
            rows.getJSONArray(keys[q.getIntValue("tx")]).add(it);
        }
        rows.put("zqts", right);
        rows.put("df", score);
        return rows;
    }

    static int answered(JSONObject it, JSONObject a) {
        it.put("yhda", a == null ? "" : a.getString("yhda"));
        it.put("sfzq", a == null ? "0" : a.getString("sfzq"));
        return a == null ? 0 : a.getIntValue("df");
    }

    static List<JSONObject> questions(Call c, String ids) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            JSONObject q = c.store().find("quizQuestions", "id", id);
            if (q != null) out.add(q);
        }
        return out;
    }

    static JSONObject lists(String[] keys) {
        JSONObject rows = new JSONObject(true);
        for (String k : keys) rows.put(k, new JSONArray());
        return rows;
    }

    /** A question as the app reads it: tmid/stid = id, favourite flags, the user's note, and its sub-questions. */
    static JSONObject item(Call c, String uid, JSONObject q, String subKey) {
        JSONObject it = view(c, uid, q);
        String sc = favourite(c, uid, q.getString("id")) ? "1" : "0";
        it.put("issc", sc);
        it.put("yhsfsc", sc);
        if (q.getString("tx").equals("5")) {
            JSONArray subs = new JSONArray();
            for (JSONObject x : c.store().where("quizQuestions", x -> q.getString("id").equals(x.getString("fjid")))) subs.add(view(c, uid, x));
            it.put(subKey, subs);
        }
        return it;
    }

    static JSONObject view(Call c, String uid, JSONObject q) {
        JSONObject v = (JSONObject) q.clone();
        v.put("tmid", q.getString("id"));
        v.put("stid", q.getString("id"));
        JSONObject note = note(c, uid, q.getString("id"));
        v.put("bjnr", note == null ? "" : note.getString("bjnr"));
        return v;
    }

    /** A paper's questions; each call opens a new answering session, its id the glid. */
    static void paper(Call c) {
        JSONObject sj = c.store().find("quizPapers", "id", c.str("sjid"));
        if (sj == null) throw new Fail("试卷不存在");
        JSONObject s = newSession(c, c.str("lx"), sj.getString("sjmc"), sj.getString("id"), sj.getString("stids"));
        JSONObject rows = lists(PAPER_KEYS);
        for (JSONObject q : questions(c, sj.getString("stids"))) {
            JSONObject it = item(c, s.getString("userid"), q, "xtInfoList");
            it.put("sjid", sj.getString("id"));
            it.put("sjmc", sj.getString("sjmc"));
            rows.getJSONArray(PAPER_KEYS[q.getIntValue("tx")]).add(it);
        }
        rows.put("glid", s.getString("id"));
        c.put("rows", rows);
    }

    static boolean favourite(Call c, String uid, String stid) {
        return !c.store().where("quizFavourites", r -> uid.equals(r.getString("userid")) && stid.equals(r.getString("stid"))).isEmpty();
    }

    static void collect(Call c) {
        String uid = uid(c);
        JSONObject q = question(c, c.str("stid"));
        if (!favourite(c, uid, q.getString("id"))) {
            JSONObject r = new JSONObject(true);
            r.put("userid", uid);
            r.put("stid", q.getString("id"));
            r.put("lrsj", now());
            c.store().insert("quizFavourites", r);
        }
        c.msg("收藏成功");
    }

    static void uncollect(Call c) {
        String uid = uid(c), stid = c.str("stid");
        c.store().delete("quizFavourites", r -> uid.equals(r.getString("userid")) && stid.equals(r.getString("stid")));
        c.msg("取消收藏成功");
    }

    static JSONObject note(Call c, String uid, String stid) {
        List<JSONObject> n = c.store().where("quizNotes", r -> uid.equals(r.getString("userid")) && stid.equals(r.getString("stid")));
        return n.isEmpty() ? null : n.get(0);
    }

    static void saveNote(Call c) {
        String uid = uid(c);
        JSONObject q = question(c, c.str("stid"));
        JSONObject n = note(c, uid, q.getString("id"));
        if (n == null) {
            n = new JSONObject(true);
            n.put("userid", uid);
            n.put("stid", q.getString("id"));
            n.put("fjid", q.getString("fjid"));
            c.store().insert("quizNotes", n);
        }
        n.put("bjnr", c.str("bjnr"));
        n.put("lrsj", now());
        c.msg("保存成功");
    }

    static void deleteNote(Call c) {
        String uid = uid(c), stid = c.str("stid");
        c.store().delete("quizNotes", r -> uid.equals(r.getString("userid")) && stid.equals(r.getString("stid")));
        c.msg("删除成功");
    }

    /** The result of the user's latest answer to each question, by question id. */
    static Map<String, String> latest(Call c, String uid) {
        Map<String, String> m = new HashMap<>();
        for (JSONObject a : c.store().where("quizAnswers", a -> uid.equals(a.getString("userid")))) m.put(a.getString("stid"), a.getString("sfzq"));
        return m;
    }

    /**
     * Wrong (8): the latest answer to the question, or to one of its sub-questions, was wrong. Noted (9):
     * a note on it or a sub-question. Favourite (10): collected. Filtered by kmid and zsmlid when sent; a
     * new session (glid) takes the answers.
     */
    static void review(Call c, String kind, String title) {
        String uid = uid(c), kmid = c.str("kmid"), zsmlid = c.str("zsmlid");
        Map<String, String> last = latest(c, uid);
        Predicate<JSONObject> own = x -> kind.equals("8") ? "0".equals(last.get(x.getString("id")))
                : kind.equals("9") ? note(c, uid, x.getString("id")) != null : favourite(c, uid, x.getString("id"));
        List<JSONObject> qs = c.store().where("quizQuestions", q -> top(q)
                && (kmid.isEmpty() || kmid.equals(q.getString("kmid"))) && (zsmlid.isEmpty() || zsmlid.equals(q.getString("zsmlid")))
                && (own.test(q) || !kind.equals("10") && c.store().where("quizQuestions", x -> q.getString("id").equals(x.getString("fjid")) && own.test(x)).size() > 0));
        JSONObject rows = lists(PAPER_KEYS);
        List<String> ids = new ArrayList<>();
        for (JSONObject q : qs) {
            JSONObject it = item(c, uid, q, "xtInfoList");
            it.put("sjmc", title);
            rows.getJSONArray(PAPER_KEYS[q.getIntValue("tx")]).add(it);
            ids.add(q.getString("id"));
        }
        rows.put("glid", qs.isEmpty() ? "" : newSession(c, kind, title, "", String.join(",", ids)).getString("id"));
        c.put("rows", rows);
    }

    /** A question's analysis and correct answer, with the user's note. */
    static void analysis(Call c) {
        String uid = uid(c);
        JSONObject q = question(c, c.str("stid"));
        JSONObject note = note(c, uid, q.getString("id"));
        JSONObject rows = new JSONObject(true);
        rows.put("stid", q.getString("id"));
        rows.put("jx", q.getString("jx"));
        rows.put("zqda", q.getString("zqda"));
        rows.put("bjnr", note == null ? "" : note.getString("bjnr"));
        c.put("rows", rows);
    }
}
