/*
 * Exercises the question-bank flow: the bank tab and exam-bank screen, the H5 pages whose
 * JavaScript bridge opens native exercise screens, answering every question type, hand-in, result
 * and review screens, and the server rules behind grading, wrong lists and notes. UI tests log in
 * through admin, open screens with launch or the bridge's toPracticeInfo, and wait with waitUntil
 * for rows to appear in quizSessions, quizAnswers, quizNotes and quizFavourites. Server-rule tests
 * skip the UI and use call, after signIn puts session t on the same user. row forces a layout so
 * RecyclerView holders exist before they are clicked or rebound.
 */
package com.garderio.beijingaxj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garderio.beijingaxj.activity.AnswerSheetActivity;
import com.garderio.beijingaxj.activity.CardActivity;
import com.garderio.beijingaxj.activity.ExerciseActivity;
import com.garderio.beijingaxj.activity.ExerciseCuoTiActivity;
import com.garderio.beijingaxj.activity.ExerciseJiexiActivity;
import com.garderio.beijingaxj.activity.FinishExerciseActivity;
import com.garderio.beijingaxj.activity.KaoShiTiKuActivity;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.base.BaseAndroidJs;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.UserInfo;
import com.garderio.beijingaxj.fragment.kecheng.KechengFragment1;
import com.garderio.beijingaxj.fragment.kecheng.KechengFragment2;
import com.garderio.beijingaxj.live.activity.SpeedPlayActivity;
import com.zds.base.json.FastJsonUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31-J41: the question bank tab, its H5 entries and their calls back, exercises, hand-in, results, review. */
public class QuizTest extends AppTest {
    /**
     * Service names passed as the first argument of call and server.register.
     */
    static final String CC = "mgr.service.quesbank.CourseAndCateManageService", QE = "mgr.service.quesbank.QuickExerciseService";

    private void admin() {
        // Logs in the account whose id 900002 the tests expect in intent extras and store rows.
        loginAs("13800000002", "admin123");
    }

    /** MainActivity as after login, on tab 1 (question bank). */
    private MainActivity bankTab() {
        admin();
        MainActivity main = launch(MainActivity.class);
        // btn_conversation switches MainActivity to the question bank tab; its pages are then
        // found with page.
        click(main.findViewById(R.id.btn_conversation));
        return main;
    }

    private static void next(Activity a) {
        click(a.findViewById(R.id.tv_next));
    }

    /** Writes text into the note dialog shown last and confirms. */
    private static void note(String text) {
        // Takes the most recent dialog, so it must follow the click that opened the note dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed_content)).setText(text);
        click(d.findViewById(R.id.tv_confirm));
    }

    private static View page(FragmentActivity a, Class<?> cls) {
        // Searches top-level fragments and one level of their child fragments, so a page hosted
        // inside a tab fragment is found too; deeper nesting is not searched and ends in an
        // AssertionError naming the class.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (cls.isInstance(c)) return c.getView();
        }
        throw new AssertionError(cls.getSimpleName());
    }

    /** Picks course and subject rows in the picker and confirms. */
    private static void choose(View bank, int course, int subject) {
        click(bank.findViewById(R.id.tv_selemulu));
        // The picker appears only after a wait, which also keeps getLatestDialog from returning an
        // older dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        // The first column is turned before the second, as a user would; rows are 0-based, so
        // choose(bank, 1, 1) gives kcid 52 and kmid 5202 in subjectChoiceInTheExamBankScreen.
        turn(d.findViewById(R.id.options1), course);
        turn(d.findViewById(R.id.options2), subject);
        click(d.findViewById(R.id.tv_finish));
    }

    private static void turn(NumberPicker p, int v) {
        p.setValue(v);
        // setValue does not notify listeners, so the registered OnValueChangeListener is called by
        // hand; the old value passed is always 0.
        shadowOf(p).getOnValueChangeListener().onValueChange(p, 0, v);
    }

    private static View row(RecyclerView rv, int i) {
        // Measures and lays out at 1080x6000 px so the rows that fit are bound and
        // findViewHolderForAdapterPosition can find row i; a row that does not fit would still be
        // null and throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static void opens(Class<?> cls, Intent i) {
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The bridge WebViewActivity registered. */
    private BaseAndroidJs bridge() {
        // Opens WebViewActivity on an H5 page and takes the object registered as the JavaScript
        // interface named android; calling its methods acts like a call from the page's script.
        WebViewActivity web = launch(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("url", "http://203.0.113.10:5500/H5/#/special_test"));
        return (BaseAndroidJs) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("android");
    }

    /** The exercise screen a page opens with toPracticeInfo(json), loaded. */
    private <T extends Activity> T fromPage(Class<T> cls, String json) {
        // toPracticeInfo starts an activity; the started Intent is launched, and the wait ends
        // when answer options show or when the screen finishes itself, as it does when there is
        // nothing to list.
        bridge().toPracticeInfo(json);
        T a = launch(cls, nextStarted());
        RecyclerView rv = a.findViewById(R.id.rv_answer);
        waitUntil(() -> rv.getAdapter().getItemCount() > 0 || a.isFinishing());
        return a;
    }

    private ExerciseActivity paper(String type, String sjid) {
        // Builds the bridge JSON for a paper, e.g. paper("3", "7001") sends type 3, sjid 7001, lx
        // 1 and zts 6.
        return fromPage(ExerciseActivity.class, "{\"type\":\"" + type + "\",\"sjid\":\"" + sjid + "\",\"lx\":\"1\",\"zts\":\"6\"}");
    }

    private static void option(Activity a, int i) {
        // Option i is 0-based in rv_answer, so index 3 is the fourth option, D.
        click(row(a.findViewById(R.id.rv_answer), i));
    }

    private List<JSONObject> rows(String table) {
        // Every row of the table in the server's store, in the store's own order.
        return server.store.where(table, r -> true);
    }

    private Map<String, String> answered() {
        Map<String, String> m = new HashMap<>();
        // Maps stid to yhda followed by sfzq, e.g. answer A graded right gives A1; a later row for
        // the same stid replaces an earlier one in the map.
        for (JSONObject a : rows("quizAnswers")) m.put(a.getString("stid"), a.getString("yhda") + a.getString("sfzq"));
        return m;
    }

    /** A call of the stand-in in the test's own session (the same user after signIn). */
    private JSONObject call(String service, String method, String json) {
        // Results come back synchronously because the app is not involved, so no waits are needed
        // after these calls.
        return server.dispatch(service, method, json, null, "t");
    }

    private void signIn() {
        // Logs session t in with the same account as admin(), so direct calls act for user 900002.
        call("portal.login.loginService", "validateMm", "{\"YHM\":\"13800000002\",\"MM\":\"admin123\"}");
    }

    /** The rows of a paper-side method for an id (sjid, glid or zsmlid, whichever it reads), kmid 5101. */
    private JSONObject reply(String method, String glid) {
        // One id is sent as glid, sjid and zsmlid at once, so a single helper serves methods that
        // read any of them; an empty id sends all three empty.
        return call(CC, method, "{\"glid\":\"" + glid + "\",\"sjid\":\"" + glid + "\",\"kmid\":\"5101\",\"zsmlid\":\"" + glid + "\"}").getJSONObject("rows");
    }

    private void save(String glid, String stid, String yhda) {
        call(CC, "saveSingleQuestion", "{\"glid\":\"" + glid + "\",\"stid\":\"" + stid + "\",\"yhda\":\"" + yhda + "\"}");
    }

    /** Opens paper sjid for the user, answers stid, yhda pairs, hands in; gives the glid. */
    private String handedIn(String sjid, String... answers) {
        // selectSjSt opens a session for the paper and returns its glid; answers must come as
        // stid, yhda pairs.
        String glid = reply("selectSjSt", sjid).getString("glid");
        for (int i = 0; i < answers.length; i += 2) save(glid, answers[i], answers[i + 1]);
        // Hands the session in with dtsj 2分5秒, the value reviewAllOrWrongOnlyWithNotes later
        // passes back as ztsj.
        call(CC, "updateRelationship", "{\"glid\":\"" + glid + "\",\"dtsj\":\"2分5秒\"}");
        return glid;
    }

    @Test
    public void courseListOnTheBankTab() {
        View list = page(bankTab(), KechengFragment1.class);
        RecyclerView rv = list.findViewById(R.id.kecheng_list_recycle);
        // The data set gives five courses; the first row opens SpeedPlayActivity with id 2007.
        waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        View first = row(rv, 0);
        assertTrue(texts(first).contains("现场急救技能"));
        click(first);
        Intent course = nextStarted();
        opens(SpeedPlayActivity.class, course);
        assertEquals("2007", course.getStringExtra("id"));
        // tv_kecheng opens the My_curriculum H5 page and rv_jjjy opens CardActivity.
        click(list.findViewById(R.id.tv_kecheng));
        assertEquals("http://203.0.113.10:5500/H5/#/My_curriculum", nextStarted().getStringExtra("url"));
        click(list.findViewById(R.id.rv_jjjy));
        opens(CardActivity.class, nextStarted());
    }

    @Test
    public void subjectChoiceInTheExamBankScreen() {
        admin();
        KaoShiTiKuActivity a = launch(KaoShiTiKuActivity.class);
        View bank = page(a, KechengFragment2.class);
        click(bank.findViewById(R.id.kuaisulianxi));
        // Quick practice is refused with a toast until a course and subject are chosen.
        assertEquals("请先选择课程分类", ShadowToast.getTextOfLatestToast());
        choose(bank, 1, 1);
        // The label joins the chosen course and subject names with a slash.
        assertEquals("职业技能培训/高处作业安全", ((TextView) bank.findViewById(R.id.tv_selemulu)).getText().toString());
        click(bank.findViewById(R.id.kuaisulianxi));
        Intent quick = nextStarted();
        // Picker rows 1 and 1 come out as kcid 52 and kmid 5202 in the quick-practice Intent.
        assertEquals("52", quick.getStringExtra("kcid"));
        assertEquals("5202", quick.getStringExtra("kmid"));
    }

    /** Recreated (as after a rotation), the exam bank screen holds one bank, not one more each time. */
    @Test
    public void examBankScreenRecreated() {
        admin();
        // setup brings the activity to resumed; recreate destroys and rebuilds it with its saved
        // fragments restored, and idling the main looper lets pending fragment transactions finish
        // before the count.
        ActivityController<KaoShiTiKuActivity> c = Robolectric.buildActivity(KaoShiTiKuActivity.class).setup();
        c.recreate();
        ShadowLooper.idleMainLooper();
        // Exactly one fragment means onCreate did not add another bank next to the restored one.
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void quickPracticeFromTheBankTab() {
        View bank = page(bankTab(), KechengFragment2.class);
        // Rows 0 and 0 pick kcid 51 and kmid 5101.
        choose(bank, 0, 0);
        click(bank.findViewById(R.id.kuaisulianxi));
        ExerciseActivity ex = launch(ExerciseActivity.class, nextStarted());
        // The session row and the /8 total both come from loading the practice, so both are
        // awaited together.
        waitUntil(() -> rows("quizSessions").size() == 1 && text(ex, R.id.tv_all_num).equals("/8"));
        assertEquals("快速练习-安全生产法律法规", text(ex, R.id.tv_ex_name));
        option(ex, 0);
        // Options are refused with a toast until tv_go starts answering.
        assertEquals("请选择开始答题", ShadowToast.getTextOfLatestToast());
        click(ex.findViewById(R.id.tv_go));
        option(ex, 0);
        // One tap stores one answer, tied to the session by dtjlid equal to the session id; the
        // session has lx 1.
        waitUntil(() -> rows("quizAnswers").size() == 1);
        JSONObject s = rows("quizSessions").get(0);
        assertEquals(s.getString("id"), rows("quizAnswers").get(0).getString("dtjlid"));
        assertEquals("1", s.getString("lx"));
    }

    @Test
    public void bankEntriesOpenTheirPages() {
        View bank = page(bankTab(), KechengFragment2.class);
        choose(bank, 0, 0);
        int[] ids = {R.id.wodekecheng, R.id.zhuanxiangzhineng, R.id.shijuanku, R.id.zhenshikaoshi, R.id.monikaoshi};
        // ids and pages are parallel; each url is the H5 base, pages[i], then kcid=51&kmid=5101,
        // and only the first entry (i == 0) also gets &yhid=900002.
        String[] pages = {"record_number?type=1&", "special_test?", "library_test?", "real_test?", "simulation_test?"};
        Intent page = null;
        for (int i = 0; i < ids.length; i++) {
            click(bank.findViewById(ids[i]));
            page = nextStarted();
            String url = "/H5/#/" + pages[i] + "kcid=51&kmid=5101" + (i == 0 ? "&yhid=900002" : "");
            assertEquals("http://203.0.113.10:5500" + url, page.getStringExtra("url"));
        }
        // The last Intent, for simulation_test, is launched to check that the WebView loads a url
        // built from server.base(), which must match the host in the url extra.
        WebViewActivity web = launch(WebViewActivity.class, page);
        assertEquals(server.base() + "/H5/#/simulation_test?kcid=51&kmid=5101", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void pageCallsOpenTheExerciseScreens() {
        admin();
        BaseAndroidJs js = bridge();
        // Each row is bridge JSON, the activity to start and the int type extra it must carry;
        // some types are mapped, JSON type 1 becoming 2 and type 6 becoming 1, while 4, 7 and 9
        // pass through.
        String[][] calls = {
                {"{\"type\":\"1\",\"kmid\":\"5101\",\"zsmlid\":\"5112\"}", "ExerciseActivity", "2"},
                {"{\"type\":\"4\",\"sjid\":\"7002\",\"lx\":\"2\",\"zts\":\"5\"}", "ExerciseActivity", "4"},
                {"{\"type\":\"6\",\"kcdlid\":\"51\",\"kmid\":\"5101\"}", "ExerciseActivity", "1"},
                {"{\"type\":\"7\",\"sjid\":\"7003\",\"zts\":\"2\"}", "ExerciseActivity", "7"},
                {"{\"type\":\"9\",\"kmid\":\"5101\",\"zsmlid\":\"\"}", "ExerciseCuoTiActivity", "9"}};
        for (String[] c : calls) {
            js.toPracticeInfo(c[0]);
            Intent i = nextStarted();
            assertEquals("com.garderio.beijingaxj.activity." + c[1], i.getComponent().getClassName());
            assertEquals(Integer.parseInt(c[2]), i.getIntExtra("type", 0));
            // Every start carries the logged-in yhid, which none of the JSON strings supplies.
            assertEquals("900002", i.getStringExtra("yhid"));
        }
        // The first and fourth calls are then opened for real to check the name and question count
        // the screens load.
        ExerciseActivity special = fromPage(ExerciseActivity.class, calls[0][0]);
        assertEquals("专项练习-从业人员的权利和义务", text(special, R.id.tv_ex_name));
        assertEquals("/4", text(special, R.id.tv_all_num));
        ExerciseActivity exam = fromPage(ExerciseActivity.class, calls[3][0]);
        assertEquals("消防安全知识模拟考试", text(exam, R.id.tv_ex_name));
    }

    @Test
    public void answeringEveryQuestionType() {
        admin();
        ExerciseActivity ex = paper("3", "7001");
        // tap waits until the server holds letters plus sfzq; on the single-choice question A is
        // stored as A1, then B replaces it as B0.
        tap(ex, 0, "60001", "A1");
        tap(ex, 1, "60001", "B0");
        next(ex);
        assertEquals("2.多选题", text(ex, R.id.tv_tx));
        // Multiple-choice taps add up: C alone is stored as C0, then adding A stores AC0, letters
        // in alphabetical order rather than tap order.
        tap(ex, 2, "60002", "C0");
        tap(ex, 0, "60002", "AC0");
        next(ex);
        tap(ex, 0, "60003", "A1");
        next(ex);
        tap(ex, 3, "60004", "D0");
        next(ex);
        assertEquals("5.主观题", text(ex, R.id.tv_tx));
        String text = "安全设施与主体工程同时设计、同时施工、同时投入生产和使用。";
        ((EditText) ex.findViewById(R.id.ed_zgt)).setText(text);
        waitUntil(() -> (text + "1").equals(answered().get("60005")));
        next(ex);
        assertEquals("6.大题带小题", text(ex, R.id.tv_tx));
        RecyclerView subs = ex.findViewById(R.id.rv_daxiaoti);
        // Option lists are nested: each row of rv_daxiaoti holds its own recycle list, so options
        // are clicked two levels down; rows 0 and 1 are 60007 and 60008.
        click(row(row(subs, 0).findViewById(R.id.recycle), 0));
        waitUntil(() -> "A1".equals(answered().get("60007")));
        click(row(row(subs, 1).findViewById(R.id.recycle), 1));
        waitUntil(() -> "B0".equals(answered().get("60008")));
    }

    /** Back at a subjective question, its answer field keeps one listener, so an edit saves once. */
    @Test
    public void subjectiveAnswerWatchedOnce() {
        admin();
        ExerciseActivity ex = paper("3", "7001");
        // Four next() calls move from question 1 to question 5, the subjective one.
        for (int i = 0; i < 4; i++) next(ex);
        EditText ed = ex.findViewById(R.id.ed_zgt);
        int watchers = shadowOf(ed).getWatchers().size();
        click(ex.findViewById(R.id.tv_last));
        next(ex);
        // Going back and forward must leave the watcher count as it was on arrival; one more
        // TextWatcher would save every edit twice.
        assertEquals(watchers, shadowOf(ed).getWatchers().size());
    }

    /** Taps an option; waits for the stored answer (letters + sfzq). */
    private void tap(Activity a, int option, String stid, String stored) {
        option(a, option);
        waitUntil(() -> stored.equals(answered().get(stid)));
    }

    /** Adds sub-questions to big question 60006: copies of 60007 with the given id, tx pairs. */
    private void subs(String... idTx) {
        for (int i = 0; i < idTx.length; i += 2) {
            // The copy keeps every field of 60007, including whatever ties it to 60006, and only
            // its id and tx are replaced.
            JSONObject q = (JSONObject) server.store.find("quizQuestions", "id", "60007").clone();
            q.put("id", idTx[i]);
            q.put("tx", idTx[i + 1]);
            server.store.insert("quizQuestions", q);
        }
    }

    /** Binds holder h to row i, as a list does when it reuses a row on scrolling; gives its view. */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView rv, RecyclerView.ViewHolder h, int i) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter()).bindViewHolder(h, i);
        return h.itemView;
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int i) {
        // row forces the layout that makes the holder at i exist; that holder is returned so a
        // test can rebind it elsewhere.
        row(rv, i);
        return rv.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void subQuestionRowsUnpickAndKeepToTheirQuestionWhenReused() {
        admin();
        // With the copies the big question has rows 60007, 60008, 60017, 60018 and 60019 at
        // positions 0 to 4, as the later assertions show.
        subs("60017", "1", "60018", "4", "60019", "4");
        ExerciseActivity ex = paper("3", "7001");
        // Five next() calls reach question 6, the big question.
        for (int i = 0; i < 5; i++) next(ex);
        RecyclerView subs = ex.findViewById(R.id.rv_daxiaoti);
        RecyclerView multi = row(subs, 2).findViewById(R.id.recycle);
        click(row(multi, 0));
        waitUntil(() -> answered().containsKey("60017"));
        // A second tap on the same option unpicks it, and its icon must go back to ic_wxzaa.
        click(row(multi, 0));
        assertEquals(R.drawable.ic_wxzaa, shadowOf(((ImageView) row(multi, 0).findViewById(R.id.tv_zm)).getDrawable()).getCreatedFromResId());
        // The holder of row 3 is bound to row 4, where typing saves 60019, then back to row 3,
        // which must not keep that text, then to row 0, a choice row that must show options and
        // hide the subjective panel.
        RecyclerView.ViewHolder h = holder(subs, 3);
        EditText ed = bind(subs, h, 4).findViewById(R.id.ed_zgt);
        ed.setText("佩戴防护眼镜");
        waitUntil(() -> answered().containsKey("60019"));
        bind(subs, h, 3);
        assertEquals("", ed.getText().toString());
        View choice = bind(subs, h, 0);
        assertEquals(View.VISIBLE, choice.findViewById(R.id.recycle).getVisibility());
        assertEquals(View.GONE, choice.findViewById(R.id.rl_zhuguan).getVisibility());
    }

    @Test
    public void notedSubQuestionRowEditsItsNoteAndKeepsToItsQuestionWhenReused() {
        admin();
        // signIn lets the direct saveNotes calls act for the user the screen shows.
        signIn();
        // Here rows 0 to 3 are 60007, 60008, 60018 and 60019; of these only 60018 gets a note.
        subs("60018", "4", "60019", "4");
        call(CC, "saveNotes", "{\"stid\":\"60002\",\"bjnr\":\"三项权利\"}");
        call(CC, "saveNotes", "{\"stid\":\"60018\",\"bjnr\":\"先断电\"}");
        // Type 9 with zsmlid 5112 lists the noted questions; next() moves on to the second one,
        // the big question.
        ExerciseCuoTiActivity noted = fromPage(ExerciseCuoTiActivity.class, "{\"type\":\"9\",\"kmid\":\"5101\",\"zsmlid\":\"5112\"}");
        next(noted);
        RecyclerView subs = noted.findViewById(R.id.rv_daxiaoti);
        RecyclerView.ViewHolder h = holder(subs, 2);
        EditText ed = h.itemView.findViewById(R.id.ed_zgt);
        TextView biji = h.itemView.findViewById(R.id.tv_biji);
        ed.setText("佩戴防护眼镜");
        // The note of row 2 shows once an answer is typed there, and it is the one saved for
        // 60018.
        waitUntil(() -> biji.getText().toString().equals("先断电"));
        click(h.itemView.findViewById(R.id.tv_xgbiji));
        // The edit dialog opens filled with the current note.
        assertEquals("先断电", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.ed_content)).getText().toString());
        note("断电后施救");
        waitUntil(() -> biji.getText().toString().equals("断电后施救"));
        assertEquals("修改笔记", ((TextView) h.itemView.findViewById(R.id.tv_xgbiji)).getText().toString());
        // Bound to row 3, typing saves 60019; bound back to row 2 it must show row 2's own answer,
        // and bound to row 0 it must hide both the subjective panel and ll_after.
        bind(subs, h, 3);
        ed.setText("穿绝缘鞋");
        waitUntil(() -> answered().containsKey("60019"));
        bind(subs, h, 2);
        assertEquals("佩戴防护眼镜", ed.getText().toString());
        View choice = bind(subs, h, 0);
        assertEquals(View.VISIBLE, choice.findViewById(R.id.recycle).getVisibility());
        assertEquals(View.GONE, choice.findViewById(R.id.rl_zhuguan).getVisibility());
        assertEquals(View.GONE, choice.findViewById(R.id.ll_after).getVisibility());
    }

    @Test
    public void reviewedSubQuestionRowReusedShowsItsOwnNote() {
        admin();
        signIn();
        // Paper 7001 is handed in with only 60007 answered, then 60007 gets a note through the
        // server.
        String glid = handedIn("7001", "60007", "A");
        call(CC, "saveNotes", "{\"stid\":\"60007\",\"bjnr\":\"未戴护目镜\"}");
        // position 6 opens the review at the big question, whose two sub-questions fill
        // rv_daxiaoti.
        ExerciseJiexiActivity review = launch(ExerciseJiexiActivity.class, new Intent(app, ExerciseJiexiActivity.class).putExtra("yhid", "900002")
                .putExtra("type", 3).putExtra("sjid", "7001").putExtra("glid", glid).putExtra("isAll", "0").putExtra("position", 6));
        RecyclerView subs = review.findViewById(R.id.rv_daxiaoti);
        waitUntil(() -> subs.getAdapter().getItemCount() == 2);
        RecyclerView.ViewHolder h = holder(subs, 0);
        TextView note = h.itemView.findViewById(R.id.tv_bj_nr);
        assertEquals("未戴护目镜", note.getText().toString());
        // Rebound to 60008, which has no note, the holder must show the no-note text instead of
        // keeping 60007's note.
        bind(subs, h, 1);
        assertEquals("暂无笔记", note.getText().toString());
    }

    @Test
    public void favouriteAndUnfavourite() {
        admin();
        ExerciseActivity ex = paper("5", "7003");
        ImageView star = ex.findViewById(R.id.iv_sc);
        // The star toggles: the first click stores a favourite for 60011 and shows scdl, the
        // second removes the row and shows sc3.
        click(star);
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.scdl);
        assertEquals("60011", rows("quizFavourites").get(0).getString("stid"));
        click(star);
        waitUntil(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.sc3);
        assertTrue(rows("quizFavourites").isEmpty());
        // Back asks for confirmation, and confirming with tv_submit finishes the screen.
        ex.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        assertTrue(ex.isFinishing());
    }

    @Test
    public void answerSheetAndHandIn() throws Exception {
        admin();
        // Built with a controller instead of launch so the same instance can later receive the
        // sheet's Intent through newIntent.
        ActivityController<ExerciseActivity> c = Robolectric.buildActivity(ExerciseActivity.class, new Intent(app, ExerciseActivity.class)
                .putExtra("kcid", "51").putExtra("kmid", "5102").putExtra("yhid", "900002").putExtra("type", 1)).setup();
        ExerciseActivity ex = c.get();
        // The practice for kmid 5102 has two questions.
        waitUntil(() -> text(ex, R.id.tv_all_num).equals("/2") && rows("quizSessions").size() == 1);
        click(ex.findViewById(R.id.tv_go));
        option(ex, 0);
        waitUntil(() -> rows("quizAnswers").size() == 1);
        // Advances the main looper clock 65 s so the timer passes one minute; its text is kept to
        // compare with the result screen.
        ShadowLooper.idleMainLooper(65, TimeUnit.SECONDS);
        String time = text(ex, R.id.tv_time);
        assertTrue(time, time.startsWith("1分"));
        click(ex.findViewById(R.id.tv_submit));
        AnswerSheetActivity sheet = launch(AnswerSheetActivity.class, nextStarted());
        String shown = texts(sheet.getWindow().getDecorView());
        // The sheet groups questions by type with a count for each, here one single-choice and one
        // multiple-choice.
        assertTrue(shown, shown.contains("一丶单选题 (共1题)") && shown.contains("二丶多选题 (共1题)"));
        RecyclerView sections = sheet.findViewById(R.id.rv);
        // The first cell of section 1 asks for question 2 through index 2; the exercise activity
        // is declared singleTask, so the Intent goes to the existing screen with c.newIntent
        // instead of a new launch.
        click(row(row(sections, 1).findViewById(R.id.rv_child), 0));
        Intent back = nextStarted();
        assertEquals(2, back.getIntExtra("index", 0));
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        c.newIntent(back);
        assertEquals("2.多选题", text(ex, R.id.tv_tx));
        // Submit on the sheet and again in its dialog hands in; both screens finish and the result
        // screen gets the session id as sjid.
        click(sheet.findViewById(R.id.tv_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        Intent finish = waitStarted();
        opens(FinishExerciseActivity.class, finish);
        JSONObject s = rows("quizSessions").get(0);
        assertEquals(s.getString("id"), finish.getStringExtra("sjid"));
        assertEquals("1", s.getString("tjzt"));
        assertTrue(ex.isFinishing() && sheet.isFinishing());
        FinishExerciseActivity fin = launch(FinishExerciseActivity.class, finish);
        waitUntil(() -> text(fin, R.id.tv_all_num).equals("/2"));
        // One of two right, and the same time text the exercise timer showed.
        assertEquals("1", text(fin, R.id.tv_true_num));
        assertEquals(time, text(fin, R.id.tv_time));
    }

    @Test
    public void paperHandInScoreAndResultSheet() {
        admin();
        ExerciseActivity ex = paper("4", "7002");
        tap(ex, 0, "60009", "A1");
        click(ex.findViewById(R.id.tv_submit));
        AnswerSheetActivity sheet = launch(AnswerSheetActivity.class, nextStarted());
        // The sheet carries the session glid, which the result screen receives too; after hand-in
        // that session's tjzt is 1.
        String glid = sheet.getIntent().getStringExtra("glid");
        click(sheet.findViewById(R.id.tv_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        Intent result = waitStarted();
        assertEquals(glid, result.getStringExtra("glid"));
        assertEquals("1", server.store.find("quizSessions", "id", glid).getString("tjzt"));
        FinishExerciseActivity fin = launch(FinishExerciseActivity.class, result);
        waitUntil(() -> text(fin, R.id.tv_all_num).equals("/5"));
        assertEquals("1", text(fin, R.id.tv_true_num));
        // The looper clock was never advanced in this test, so the recorded time is zero.
        assertEquals("0分0秒", text(fin, R.id.tv_time));
        RecyclerView sections = fin.findViewById(R.id.rv);
        // Cell 1 of section 2 opens the review at position 4, and tv_check_error opens it with
        // isAll 1.
        click(row(row(sections, 2).findViewById(R.id.rv_child), 1));
        Intent one = nextStarted();
        opens(ExerciseJiexiActivity.class, one);
        assertEquals(4, one.getIntExtra("position", 0));
        click(fin.findViewById(R.id.tv_check_error));
        assertEquals("1", nextStarted().getStringExtra("isAll"));
    }

    @Test
    public void reviewAllOrWrongOnlyWithNotes() {
        admin();
        signIn();
        // On paper 7003, 60011 gets A and 60012 gets AB; with isAll 1 only the wrong one, 60012
        // answered AB, is listed.
        String glid = handedIn("7003", "60011", "A", "60012", "AB");
        Intent review = new Intent(app, ExerciseJiexiActivity.class).putExtra("yhid", "900002").putExtra("type", 5)
                .putExtra("ztsj", "2分5秒").putExtra("sjid", "7003").putExtra("glid", glid);
        ExerciseJiexiActivity wrong = launch(ExerciseJiexiActivity.class, new Intent(review).putExtra("isAll", "1"));
        waitUntil(() -> text(wrong, R.id.tv_all_num).equals("/1"));
        waitUntil(() -> text(wrong, R.id.tv_my_answer).equals("AB"));
        assertEquals("暂无笔记", text(wrong, R.id.tv_biji));
        // A note added in review is saved to quizNotes for 60012 and shown at once.
        click(wrong.findViewById(R.id.tv_add_bj));
        note("火灾时不能乘电梯");
        waitToast("保存成功");
        assertEquals("火灾时不能乘电梯", text(wrong, R.id.tv_biji));
        assertEquals("60012", rows("quizNotes").get(0).getString("stid"));
        // With isAll 0 both questions are listed; position 2 shows question 2, whose note is
        // loaded from the server.
        ExerciseJiexiActivity all = launch(ExerciseJiexiActivity.class, new Intent(review).putExtra("isAll", "0").putExtra("position", 2));
        waitUntil(() -> text(all, R.id.tv_all_num).equals("/2"));
        assertEquals("2", text(all, R.id.tv_now_num));
        waitUntil(() -> text(all, R.id.tv_biji).equals("火灾时不能乘电梯"));
    }

    /** A paper without questions opens its full review, and a practice given without questions opens, both without a crash. */
    @Test
    public void emptyPaperAndPractice() {
        admin();
        signIn();
        // A paper with empty stids; handedIn with no answers still opens and hands in a session
        // for it.
        server.store.insert("quizPapers", JSON.parseObject("{\"id\":\"7009\",\"sjmc\":\"空白试卷\",\"stids\":\"\"}"));
        ExerciseJiexiActivity review = launch(ExerciseJiexiActivity.class, new Intent(app, ExerciseJiexiActivity.class).putExtra("yhid", "900002")
                .putExtra("type", 5).putExtra("sjid", "7009").putExtra("glid", handedIn("7009")).putExtra("isAll", "0"));
        // getKslxList is replaced so the quick practice gets every list empty and empty ids.
        server.register(QE, "getKslxList", c -> c.put("rows", JSON.parseObject("{\"danxList\":[],\"duoxList\":[],\"pandList\":[],"
                + "\"budxList\":[],\"zgtList\":[],\"dxtList\":[],\"lxmc\":\"快速练习\",\"ids\":\"\"}")));
        ExerciseActivity ex = launch(ExerciseActivity.class, new Intent(app, ExerciseActivity.class)
                .putExtra("kcid", "51").putExtra("kmid", "5101").putExtra("yhid", "900002").putExtra("type", 1));
        // Two sessions, one per screen, show that both loads finished; neither screen may have
        // finished itself.
        waitUntil(() -> rows("quizSessions").size() == 2);
        assertTrue(!review.isFinishing() && !ex.isFinishing());
    }

    @Test
    public void wrongNotedAndFavouritePractice() {
        admin();
        signIn();
        // Paper 7003 is handed in with 60011 as B and 60012 as ABD, and 60012 gets a note; type 8
        // for kmid 5102 then lists one question.
        handedIn("7003", "60011", "B", "60012", "ABD");
        call(CC, "saveNotes", "{\"stid\":\"60012\",\"bjnr\":\"疏散走楼梯\"}");
        ExerciseCuoTiActivity wrong = fromPage(ExerciseCuoTiActivity.class, "{\"type\":\"8\",\"kmid\":\"5102\",\"zsmlid\":\"\"}");
        assertEquals("/1", text(wrong, R.id.tv_all_num));
        option(wrong, 0);
        click(wrong.findViewById(R.id.tv_tijiao));
        // Answering A and pressing tv_tijiao shows the answer and stores A1 for 60011.
        waitUntil(() -> text(wrong, R.id.tv_my_answer).equals("A"));
        waitUntil(() -> "A1".equals(answered().get("60011")));
        ExerciseCuoTiActivity noted = fromPage(ExerciseCuoTiActivity.class, "{\"type\":\"9\",\"kmid\":\"5102\",\"zsmlid\":\"5121\"}");
        // Type 9 with zsmlid 5121 lists noted questions; after answering, the note can be edited
        // and then deleted, each change reaching quizNotes.
        assertEquals(View.VISIBLE, noted.findViewById(R.id.ll_biji).getVisibility());
        option(noted, 0);
        click(noted.findViewById(R.id.tv_tijiao));
        waitUntil(() -> text(noted, R.id.tv_biji).equals("疏散走楼梯"));
        click(noted.findViewById(R.id.tv_xgbiji));
        note("严禁乘电梯");
        waitUntil(() -> rows("quizNotes").get(0).getString("bjnr").equals("严禁乘电梯"));
        click(noted.findViewById(R.id.tv_scbiji));
        waitUntil(() -> rows("quizNotes").isEmpty());
        waitToast("删除成功");
        assertEquals("", text(noted, R.id.tv_biji));
        // Type 10 finds nothing: the screen shows a toast and finishes itself, which fromPage's
        // wait allows.
        ExerciseCuoTiActivity none = fromPage(ExerciseCuoTiActivity.class, "{\"type\":\"10\",\"kmid\":\"5102\",\"zsmlid\":\"\"}");
        waitToast("没有错题记录");
        assertTrue(none.isFinishing());
    }

    @Test
    public void choicesAreGradedAsSetsOfLetters() {
        // No screen is used, only direct calls in session t.
        signIn();
        String glid = reply("selectSjSt", "7001").getString("glid");
        // Each case is stid, answer and expected sfzq: letters count as a set in any order or case
        // (CBA and abc right, AB on 60004 wrong), and 60005 is right with spaces in place of its
        // punctuation but wrong for a fragment.
        String[][] cases = {{"60002", "CBA", "1"}, {"60004", "AB", "0"}, {"60004", "abc", "1"}, {"60001", "AB", "0"},
                {"60003", "B", "0"}, {"60005", "安全设施与主体工程同时设计 同时施工 同时投入生产和使用", "1"}, {"60005", "同时设计", "0"}};
        for (String[] k : cases) {
            save(glid, k[0], k[1]);
            // The stored value keeps the letters as sent, e.g. CBA1, not sorted.
            assertEquals(k[0] + " " + k[1], k[1] + k[2], answered().get(k[0]));
        }
        // Seven saves leave five rows because a second save for 60004 or 60005 replaces the first.
        assertEquals(5, rows("quizAnswers").size());
        // The final state has 60002 and 60004 right and 60001, 60003 and 60005 wrong, so ddsts is
        // 2.
        assertEquals("2", reply("selectPaperInfo", glid).getString("ddsts"));
    }

    @Test
    public void bigQuestionIsRightOnlyWhenEverySubQuestionIs() {
        signIn();
        // With 60007 as A and 60008 as B the big question's sfzq is 0; after 60008 is saved as A
        // and the session is handed in again it becomes 1 and the session's df is 4.
        String glid = handedIn("7001", "60007", "A", "60008", "B");
        JSONObject big = reply("selectPaperInfo", glid).getJSONArray("datidxtList").getJSONObject(0);
        assertEquals("0", big.getString("sfzq"));
        assertEquals("B", big.getJSONArray("xtInfoList").getJSONObject(1).getString("yhda"));
        save(glid, "60008", "A");
        call(CC, "updateRelationship", "{\"glid\":\"" + glid + "\"}");
        assertEquals("1", reply("selectPaperInfo", glid).getJSONArray("datidxtList").getJSONObject(0).getString("sfzq"));
        assertEquals(4, server.store.find("quizSessions", "id", glid).getIntValue("df"));
    }

    @Test
    public void wrongListIsBuiltFromTheLatestAnswers() {
        signIn();
        // 60002 and 60008 are answered wrong, which gives one multiple-choice entry and one
        // big-question entry in the wrong list.
        handedIn("7002", "60009", "A", "60002", "AB", "60008", "B");
        JSONObject wrong = reply("getWrongPractice", "");
        assertEquals(1, wrong.getJSONArray("duoxuanList").size());
        assertEquals(1, wrong.getJSONArray("datidxtList").size());
        // Once 60002 is saved as ABC under the wrong list's glid, zsmlid 5112 keeps only 60006,
        // and zsmlid 5111 has nothing, so its glid is empty.
        save(wrong.getString("glid"), "60002", "ABC");
        wrong = reply("getWrongPractice", "5112");
        assertEquals(0, wrong.getJSONArray("duoxuanList").size());
        assertEquals("60006", wrong.getJSONArray("datidxtList").getJSONObject(0).getString("stid"));
        wrong = reply("getWrongPractice", "5111");
        assertEquals("", wrong.getString("glid"));
        assertEquals(0, wrong.getJSONArray("datidxtList").size());
    }

    @Test
    public void notLoggedIn() {
        // Without signIn or an app login, service calls answer with the login message in BizMsg.
        assertEquals("请登录后操作！", call(QE, "getKslxList", "{\"kmid\":\"5101\"}").getString("BizMsg"));
        assertEquals("请登录后操作！", call(CC, "collectQuestion", "{\"stid\":\"60001\"}").getString("BizMsg"));
        click(launch(MainActivity.class).findViewById(R.id.btn_conversation));
        boolean login = false;
        // Drains every started Intent; at least one of them must be LoginActivity.
        for (Intent i; (i = nextStarted()) != null; ) login |= LoginActivity.class.getName().equals(i.getComponent().getClassName());
        assertTrue(login);
        // The user is saved only in local Storage while the server has no session, so the app
        // treats itself as logged in and the server does not.
        Storage.saveUsersInfo(FastJsonUtil.getObject(server.store.find("users", "USERBM", "900002").toJSONString(), UserInfo.class));
        ExerciseActivity ex = launch(ExerciseActivity.class, new Intent(app, ExerciseActivity.class)
                .putExtra("kcid", "51").putExtra("kmid", "5101").putExtra("yhid", "900002").putExtra("type", 1));
        // The practice load is refused: toast, the screen finishes, checkUser turns false,
        // LoginActivity starts and no session row is created.
        waitToast("请登录后操作！");
        assertTrue(ex.isFinishing());
        waitUntil(() -> !MyApplication.getInstance().checkUser());
        opens(LoginActivity.class, nextStarted());
        assertTrue(rows("quizSessions").isEmpty());
    }
}
