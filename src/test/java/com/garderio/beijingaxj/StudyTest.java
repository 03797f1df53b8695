/*
 * Tests the continuing-education screens against the BackendServer's store: subject lists, subject
 * detail tabs, the study-card check, course choice, certificates, chapter playback and learning
 * tasks. Most tests log in with loginAs, launch a screen and then use waitUntil or waitToast so
 * asynchronous requests finish before asserting. Assertions cover visible texts, started intents
 * and the store's tables. Helpers cover the repeated steps: subject opens CardInfoActivity and
 * waits for its header, and choice opens CardSelectActivity with a parsed YzModel. verify and
 * finishCourse2002 write rows straight into the store, and certificateTab opens the third tab.
 * Refusals of the card check are asserted through toasts and an empty userSubjects table. Paths
 * past the check are reached by seeding the store.
 */
package com.garderio.beijingaxj;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garderio.beijingaxj.activity.CardActivity;
import com.garderio.beijingaxj.activity.CardInfoActivity;
import com.garderio.beijingaxj.activity.CardInfoVideoPlayActivity;
import com.garderio.beijingaxj.activity.CardSelectActivity;
import com.garderio.beijingaxj.activity.ExerciseActivity;
import com.garderio.beijingaxj.activity.LearningSpaceActivity;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.MyYyzCardActivity;
import com.garderio.beijingaxj.entity.YzModel;
import com.garderio.beijingaxj.fragment.TikuFragment;
import com.garderio.beijingaxj.live.activity.SpeedPlayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42-J47, J71, J82: continuing-education subjects, the study-card licence check, learning tasks. */
public class StudyTest extends AppTest {

    /**
     * Checks only the view's own visibility, unlike isShown, which also needs every ancestor
     * visible.
     */
    private static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    /**
     * waitStarted supplies the next started intent, and the comparison is by class name.
     */
    private void assertStarted(Class<?> cls) {
        assertEquals(cls.getName(), waitStarted().getComponent().getClassName());
    }

    private CardInfoActivity subject(String kmid, String xxkyzzt) {
        CardInfoActivity a = launch(CardInfoActivity.class, new Intent(app, CardInfoActivity.class)
                .putExtra("kmid", kmid).putExtra("xxkyzzt", xxkyzzt));
        // Waits until the tv_kmmc row is visible and holds more than one character, so callers see
        // the loaded header rather than an empty one.
        waitUntil(() -> shown(a.findViewById(R.id.tv_kmmc)) && texts(a.findViewById(R.id.tv_kmmc)).length() > 1);
        return a;
    }

    @Test
    public void j42SubjectsFromHomeAndCourseTab() {
        loginAs("13800000002", "admin123");
        MainActivity main = launch(MainActivity.class);
        // This home control starts CardActivity. Its intent is kept in i and launched further
        // down.
        click(main.findViewById(R.id.tv_banji_gengdui));
        Intent i = waitStarted();
        assertEquals(CardActivity.class.getName(), i.getComponent().getClassName());
        // Switching to the btn_conversation tab creates TikuFragment, and its rv_jjjy entry must
        // also start CardActivity.
        click(main.findViewById(R.id.btn_conversation));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof TikuFragment) click(f.getView().findViewById(R.id.rv_jjjy));
        assertStarted(CardActivity.class);

        CardActivity cards = launch(CardActivity.class, i);
        RecyclerView rv = cards.findViewById(R.id.recycle);
        // Three subjects come from the server. Position 1 is subject 8002, whose intent carries
        // xxkyzzt N.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(rv).contains("安全生产继续教育\n必修\n24学时"));
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent info = waitStarted();
        assertEquals(CardInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("8002", info.getStringExtra("kmid"));
        assertEquals("N", info.getStringExtra("xxkyzzt"));
    }

    @Test
    public void j71PersonalRowsOpenSubjectsAndMyCards() {
        loginAs("13800000002", "admin123");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.btn_setting));
        click(main.findViewById(R.id.rl_xxkj));
        assertStarted(CardActivity.class);
        click(main.findViewById(R.id.rl_jixujiaoyu));
        assertStarted(MyYyzCardActivity.class);
    }

    @Test
    public void j43MyVerifiedCardsEmptyForNewUser() {
        loginAs("13800000002", "admin123");
        MyYyzCardActivity my = launch(MyYyzCardActivity.class);
        waitUntil(() -> shown(my.findViewById(R.id.ll_no_zhengshu)));
        // A new user has no verified cards, so the list is empty and the ll_no_zhengshu panel with
        // its message shows instead.
        assertEquals(0, ((RecyclerView) my.findViewById(R.id.recycle)).getAdapter().getItemCount());
        assertTrue(texts(my.getWindow().getDecorView()).contains("暂无已验证的学习卡"));
    }

    @Test
    public void j44SubjectDetailTabsUnverified() {
        loginAs("13800000002", "admin123");
        CardInfoActivity a = subject("8001", "N");
        String head = texts(a.getWindow().getDecorView());
        // texts joins visible texts with line breaks, so this checks the header rows in order. The
        // progress row ll_xxjd stays hidden for an unverified subject.
        assertTrue(head.contains("安全生产继续教育\n年度继续教育 · 24学时\n学员：\n李明\n验证学习卡后即可开始学习\n验证学习卡"));
        assertFalse(shown(a.findViewById(R.id.ll_xxjd)));
        // Tab 2 of an unverified subject shows the empty-catalogue panel and hides rv_mulu. Tab 1
        // brings the introduction back.
        click(a.findViewById(R.id.tv_2));
        waitUntil(() -> shown(a.findViewById(R.id.ll_no_ml)));
        assertFalse(shown(a.findViewById(R.id.rv_mulu)));
        click(a.findViewById(R.id.tv_1));
        assertTrue(shown(a.findViewById(R.id.ll_jianjie)));
    }

    @Test
    public void j45CardActivationRefused() {
        loginAs("13800000002", "admin123");
        CardInfoActivity a = subject("8001", "N");
        click(a.findViewById(R.id.tv_yz_btn));
        Dialog d = ShadowDialog.getLatestDialog();
        // With no card number, submit is refused by a toast at once, before any request goes out.
        click(d.findViewById(R.id.tv_yz));
        assertEquals("请输入卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.ed_kh)).setText("BJ20260001");
        ((EditText) d.findViewById(R.id.ed_mm)).setText("654321");
        // With a number and password the request is sent. The refusal starts no screen, keeps the
        // verify button shown and writes no userSubjects row.
        click(d.findViewById(R.id.tv_yz));
        waitToast("学习卡卡号或密码错误");
        assertNull(nextStarted());
        assertTrue(shown(a.findViewById(R.id.tv_yz_btn)));
        assertTrue(server.store.table("userSubjects").isEmpty());
    }

    /** Course choice as CardInfoActivity opens it after a passed check (none passes): binding is refused. */
    @Test
    @Config(qualifiers = "h800dp")
    public void j46CourseChoiceRefused() {
        loginAs("13800000002", "admin123");
        // The model is built as the check's reply would carry it. Rule 1 needs 8 hours and 2
        // credits, and rule 2 needs 4 and 1. Course 2001 falls under rule 1 and 2002 under rule 2.
        YzModel m = JSON.parseObject("{\"gzList\":[{\"kcbqid\":\"1\",\"bqlb\":\"必修\",\"wcxs\":\"8\",\"wcxf\":\"2\"},"
                + "{\"kcbqid\":\"2\",\"bqlb\":\"选修\",\"wcxs\":\"4\",\"wcxf\":\"1\"}],\"kcList\":["
                + "{\"id\":\"2001\",\"kcmc\":\"安全生产法律法规概论\",\"kcbqid\":\"1\",\"kcbqmc\":\"必修\",\"kcxs\":\"8\",\"kcxf\":\"2\",\"kmid\":\"8001\"},"
                + "{\"id\":\"2002\",\"kcmc\":\"消防安全基础知识\",\"kcbqid\":\"2\",\"kcbqmc\":\"选修\",\"kcxs\":\"4\",\"kcxf\":\"1\",\"kmid\":\"8001\"}]}", YzModel.class);
        CardSelectActivity a = launch(CardSelectActivity.class, new Intent(app, CardSelectActivity.class)
                .putExtra("data", m).putExtra("kh", "BJ20260001").putExtra("kmid", "8001"));
        RecyclerView courses = a.findViewById(R.id.bottom_recycle);
        // Choosing only course 2001 puts 8 and 2 in rule 1's row and leaves rule 2 at 0 hours.
        // Submit is therefore refused locally with the rule toast.
        click(courses.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(texts(a.findViewById(R.id.select_recycle)).contains("必修\n需完成课时:8\n需完成学分:2\n选修\n需完成课时:0"));
        click(a.findViewById(R.id.tv_submit));
        assertEquals("您选择的课时不满足选课规则,请重新选择", ShadowToast.getTextOfLatestToast());
        // Adding course 2002 meets both rules, so submit reaches the server. Its refusal keeps the
        // screen open and writes no userSubjects row.
        click(courses.findViewHolderForAdapterPosition(1).itemView);
        click(a.findViewById(R.id.tv_submit));
        waitToast("学习卡未通过验证");
        assertFalse(a.isFinishing());
        assertTrue(server.store.table("userSubjects").isEmpty());
    }

    /** Courses under one rule add up in its row; with no rule and no course chosen, submit still asks the server. */
    @Test
    @Config(qualifiers = "h800dp")
    public void courseChoiceSumsEachRule() {
        loginAs("13800000002", "admin123");
        String courses = "\"kcList\":[{\"id\":\"2001\",\"kcbqid\":\"1\",\"kcxs\":\"8\",\"kcxf\":\"2\"},{\"id\":\"2002\",\"kcbqid\":\"1\",\"kcxs\":\"4\",\"kcxf\":\"1\"}]}";
        CardSelectActivity a = choice("{\"gzList\":[{\"kcbqid\":\"1\",\"bqlb\":\"必修\"}]," + courses);
        RecyclerView rv = a.findViewById(R.id.bottom_recycle);
        // Both courses fall under rule 1, giving 8 + 4 = 12 hours and 2 + 1 = 3 credits. A second
        // tap on course 2001 deselects it, leaving 4 and 1.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(texts(a.findViewById(R.id.select_recycle)).contains("需完成课时:12\n需完成学分:3"));
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(texts(a.findViewById(R.id.select_recycle)).contains("需完成课时:4\n需完成学分:1"));
        // With an empty gzList no rule can fail, so submit with nothing chosen still goes to the
        // server and gets its refusal toast.
        click(choice("{\"gzList\":[]," + courses).findViewById(R.id.tv_submit));
        waitToast("学习卡未通过验证");
    }

    private CardSelectActivity choice(String json) {
        return launch(CardSelectActivity.class, new Intent(app, CardSelectActivity.class)
                .putExtra("data", JSON.parseObject(json, YzModel.class)).putExtra("kh", "BJ20260001").putExtra("kmid", "8001"));
    }

    /** The certificate tab without a certificate shows its placeholder, without a toast. */
    @Test
    public void j47CertificatePlaceholders() {
        loginAs("13800000002", "admin123");
        // For an unverified subject only the ll_no_zhengshu_yyz panel shows.
        View unverified = certificateTab("8001", "N");
        assertTrue(unverified.findViewById(R.id.ll_no_zhengshu_yyz).isShown());
        assertFalse(unverified.findViewById(R.id.ll_no_zhengshu).isShown());

        // A verified subject with no finished course shows that same panel.
        verify("8002");
        assertTrue(certificateTab("8002", "Y").findViewById(R.id.ll_no_zhengshu_yyz).isShown());

        // Clearing ZSXM on user 900002 and logging in again switches to ll_no_zhengshu with rl_ts.
        // Still no toast appears and no certificate row is written.
        server.store.find("users", "USERBM", "900002").put("ZSXM", "");
        loginAs("13800000002", "admin123");
        View noName = certificateTab("8001", "N");
        assertTrue(noName.findViewById(R.id.ll_no_zhengshu).isShown());
        assertTrue(noName.findViewById(R.id.rl_ts).isShown());
        assertFalse(noName.findViewById(R.id.ll_no_zhengshu_yyz).isShown());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.table("certificates").isEmpty());
    }

    /** The user 900002's subject as verified, with course 2002 chosen (as a passed card check would leave it). */
    private void verify(String kmid) {
        // Written straight into the store, bypassing the card check. courseList names the single
        // course 2002.
        JSONObject b = new JSONObject();
        b.put("userid", "900002");
        b.put("kmid", kmid);
        b.put("courseList", "2002");
        server.store.insert("userSubjects", b);
    }

    /** Every chapter of course 2002 fully studied by the user. */
    private void finishCourse2002(String userid) {
        // The three chapter ids each get xxjd 1. tasksPerUserAndDoneItems relies on this to see
        // course 2002 as done.
        for (String z : new String[]{"200201", "200202", "200203"}) {
            JSONObject r = new JSONObject();
            r.put("userid", userid);
            r.put("zjid", z);
            r.put("xxjd", 1);
            r.put("xxsj", "2026-12-12 10:00:00");
            server.store.insert("studyRecords", r);
        }
    }

    private View certificateTab(String kmid, String xxkyzzt) {
        CardInfoActivity a = subject(kmid, xxkyzzt);
        click(a.findViewById(R.id.tv_3));
        // certificateTab is used only where no certificate exists, so it waits for rl_zs to be
        // hidden.
        waitUntil(() -> !shown(a.findViewById(R.id.rl_zs)));
        return a.getWindow().getDecorView();
    }

    /** A verified subject whose chosen course is finished (the test starts behind the card check): the certificate saves. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the media store decodes the saved image
    public void j47FinishedSubjectSavesItsCertificate() {
        // Seeds subject 8001 as verified with course 2002 finished, before logging in, so the
        // certificate tab finds a completed subject.
        verify("8001");
        finishCourse2002("900002");
        loginAs("13800000002", "admin123");
        CardInfoActivity a = subject("8001", "Y");
        click(a.findViewById(R.id.tv_3));
        // The certificate row appears in the store when the tab requests it. Also waiting for no
        // calls in flight lets the tab's requests settle before saving.
        waitUntil(() -> server.store.table("certificates").size() == 1 && callsInFlight() == 0);
        click(a.findViewById(R.id.tv_zs_bc));
        // Saving asks for storage permission, and the answer given here is a grant.
        answerPermissions(true);
        waitToast("保存成功,请在相册中查看");
        // Exactly one image must land in the app's DCIM directory.
        String[] saved = app.getExternalFilesDir(Environment.DIRECTORY_DCIM).list();
        assertEquals(1, saved.length);
        assertFalse(saved[0], saved[0].contains(":")); // shared storage refuses a ':' in a name
    }

    /** A subject's course (as CardInfoActivity's course list opens it): its chapters with progress; a tap plays one. */
    @Test
    public void subjectCourseChapters() {
        loginAs("13800000002", "admin123");
        CardInfoVideoPlayActivity a = launch(CardInfoVideoPlayActivity.class, new Intent(app, CardInfoVideoPlayActivity.class)
                .putExtra("kcid", "2002").putExtra("kcfm", "").putExtra("kcmc", "消防安全基础知识"));
        RecyclerView rv = a.findViewById(R.id.rv_recycle);
        // Course 2002 has three chapters. The first row shows its title, its 12:00 length and the
        // not-studied label.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertTrue(texts(a.getWindow().getDecorView()).contains("消防安全基础知识\n火灾的成因与分类\n12:00 未学习"));
        // Taps rows 0 and 1. Each tap puts a VideoView first under rel_con, and it must be started
        // on a path built from the row index, so the two rows give two different paths.
        for (int i = 0; i <= 1; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // the list's next frame
            click(rv.findViewHolderForAdapterPosition(i).itemView);
            ShadowVideoView video = shadowOf((VideoView) ((ViewGroup) a.findViewById(R.id.rel_con)).getChildAt(0));
            assertEquals("C20020" + (i + 1) + "A7F3E9B15D", video.getVideoPath());
            assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        }
    }

    @Test
    public void j82LearningTasksOpenCourseOrExam() {
        loginAs("13800000002", "admin123");
        LearningSpaceActivity a = launch(LearningSpaceActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // Waits for at least two task groups. The first holds items with tv_title3 action
        // controls.
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2);
        assertTrue(texts(rv).contains("必修任务：\n冬季安全生产专题学习\n发布者：市培训总部"));
        RecyclerView items = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        // Item 1 is a course item that opens SpeedPlayActivity with id 2002. Item 3 is an exam
        // that opens ExerciseActivity with sjid 7003 and type 3.
        click(items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title3));
        Intent course = waitStarted();
        assertEquals(SpeedPlayActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2002", course.getStringExtra("id"));
        click(items.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_title3));
        Intent exam = waitStarted();
        assertEquals(ExerciseActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("7003", exam.getStringExtra("sjid"));
        assertEquals(3, exam.getIntExtra("type", 0));
    }

    /** Tasks are the user's own; an item is done once its course is fully studied, and a done item opens nothing. */
    @Test
    public void tasksPerUserAndDoneItems() {
        // Course 2002 is finished for user 900001, so that user's item for it reads done and the
        // progress shows 33.3%.
        finishCourse2002("900001");
        loginAs("13800000001", "teach123");
        LearningSpaceActivity a = launch(LearningSpaceActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 1 && rv.findViewHolderForAdapterPosition(0) != null);
        String t = texts(rv);
        assertTrue(t.contains("33.3%\n任务名称\n任务类型\n操作\n观看课程\n消防安全基础知识\n已完成\n观看课程\n现场急救技能\n去完成"));
        // A task title not in this user's list must not appear.
        assertFalse(t.contains("安全生产月学习"));
        RecyclerView items = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
        click(items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title3));
        // Tapping a done item's control starts no screen.
        assertNull(nextStarted());
    }

    /** A next page of tasks that failed to load comes on the retry from the list's footer. */
    @Test
    public void failedTaskPageRetried() {
        // 19 more tasks of user 900002: 21 in all, a full first page and one on the next
        for (int i = 0; i < 19; i++) server.store.insert("tasks", (JSONObject) server.store.find("tasks", "id", "9002").clone());
        loginAs("13800000002", "admin123");
        LearningSpaceActivity a = launch(LearningSpaceActivity.class);
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        waitUntil(() -> rv.getAdapter().getItemCount() == 21); // a page of 20 and the footer
        // While offline the next-page request fails. Scrolling to the footer at position 20
        // triggers that load, and the failure toast follows.
        offline(() -> {
            rv.scrollToPosition(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            waitToast("网络连接失败，请稍后重试");
        });
        // Tapping the footer retries once back online. The 20 loaded tasks, the 21st task and the
        // footer make 22 items.
        click(rv.findViewHolderForAdapterPosition(20).itemView);
        waitUntil(() -> rv.getAdapter().getItemCount() == 22);
    }

    /** Logged out: the subject list sends to login; my cards asks for login before opening. */
    @Test
    public void notLoggedIn() {
        // Without a login, this row starts LoginActivity. Launching CardActivity directly shows a
        // toast, starts LoginActivity and finishes itself.
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.btn_setting));
        click(main.findViewById(R.id.rl_jixujiaoyu));
        assertStarted(LoginActivity.class);
        CardActivity cards = launch(CardActivity.class);
        waitToast("请登录后操作！");
        assertStarted(LoginActivity.class);
        assertTrue(cards.isFinishing());
    }
}
