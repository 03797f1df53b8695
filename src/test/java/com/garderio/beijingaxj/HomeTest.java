/*
 * Robolectric tests that log in, build MainActivity through its lifecycle and drive the Home tab's
 * fragment. They click its sections and shortcuts, then check which tab is shown, which activity
 * is started with which extras, or which H5 URL is opened; the last tests page through
 * NewsListActivity. Most tests call home() first, because it sets the controller and main fields
 * that fragment(), assertTab() and the lifecycle steps read. Data comes from the server inherited
 * from AppTest, and some tests edit its store before home() so that the screen loads the changed
 * rows.
 */
package com.garderio.beijingaxj;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.garderio.beijingaxj.activity.CardActivity;
import com.garderio.beijingaxj.activity.CardInfoActivity;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.NewsListActivity;
import com.garderio.beijingaxj.fragment.HomeFragment;
import com.garderio.beijingaxj.fragment.LiveFragment;
import com.garderio.beijingaxj.fragment.PersonalFragment;
import com.garderio.beijingaxj.fragment.TikuFragment;
import com.garderio.beijingaxj.fragment.live.HuodongFragment;
import com.garderio.beijingaxj.fragment.live.KechengLiveFragment;
import com.garderio.beijingaxj.live.activity.SpeedPlayActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 (main tabs), J19-J30 (Home tab), J81 (news list), against the backend stand-in. */
public class HomeTest extends AppTest {
    /**
     * Every expected page URL starts with this prefix, and the tests compare whole strings, so the
     * path and query must match exactly, e.g. H5 + "search".
     */
    private static final String H5 = "http://203.0.113.10:5500/H5/#/";
    /**
     * Set by home(); tests use it to pause, resume or destroy the main screen.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Null until home() runs, so fragment() and assertTab() need home() first.
     */
    private MainActivity main;

    /** Logs in as the org admin and opens the main screen as the start does. */
    private HomeFragment home() {
        // The login comes before the activity is built, so the screen starts already logged in.
        loginAs("13800000002", "admin123");
        // setup() drives the activity through create, start and resume, so the fragments exist
        // when home() returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        return fragment(HomeFragment.class);
    }

    /**
     * Searches only the activity's top-level fragments; hidden tabs are still returned, which lets
     * a test take LiveFragment before its tab is picked. Throws AssertionError naming the class
     * when none matches.
     */
    private <T extends Fragment> T fragment(Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getName());
    }

    /**
     * Same search one level down, e.g. HuodongFragment inside LiveFragment's child fragments.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments())
            if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError(cls.getName());
    }

    private static View find(Fragment f, int id) {
        // getView() is null before the fragment's view is created, in which case this throws
        // NullPointerException.
        return f.getView().findViewById(id);
    }

    /** Waits for the rows of a list and gives the row at i. */
    private static View row(Fragment f, int list, int i) {
        // The id must belong to a RecyclerView, or the cast fails.
        RecyclerView rv = (RecyclerView) find(f, list);
        // findViewHolderForAdapterPosition gives null until the adapter has the row and it is laid
        // out, so the wait comes before the lookup that is returned.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private String opened() {
        // Returns the "url" extra of the next started activity, or null if that intent has none.
        Intent page = waitStarted();
        return page.getStringExtra("url");
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private void post(int code, Object data) {
        // Null data uses the one-argument EventCenter constructor, so a code-only event carries no
        // data rather than a null payload.
        EventBus.getDefault().post(data == null ? new EventCenter<>(code) : new EventCenter<>(code, data));
        // The always-true wait only lets queued main-thread work run, as in settle(), so the
        // subscribers' tab changes are done before the next assertion.
        waitUntil(() -> true);
    }

    /** Runs the main looper for a while, for replies that should change nothing. */
    private static void settle() {
        // Thirty rounds of a 20 ms sleep give background replies at least 600 ms of real time to
        // reach the main thread; tests asserting that nothing changed depend on this length.
        for (int i = 0; i < 30; i++) {
            waitUntil(() -> true);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so that settle() needs no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    private void assertTab(Class<? extends Fragment> shown, int button) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof com.garderio.beijingaxj.base.BaseFragment) assertEquals(f.getClass().getSimpleName(), !shown.isInstance(f), f.isHidden());
        // Only the given button is checked for selection; other buttons are not, so tests check
        // them separately.
        assertTrue(main.findViewById(button).isSelected());
    }

    @Test
    public void tabsSwitchByButtonAndByEvents() {
        home();
        click(main.findViewById(R.id.btn_zhibo));
        assertTab(LiveFragment.class, R.id.btn_zhibo);
        // assertTab does not check that other buttons are deselected, hence this explicit check on
        // the home button.
        assertFalse(main.findViewById(R.id.btn_Room).isSelected());
        // Code 0 carries a tab index in its data: 4 shows PersonalFragment here and 0 shows
        // HomeFragment below, while codes 5 and 6 need no data and both land on the practice tab.
        post(0, 4);
        assertTab(PersonalFragment.class, R.id.btn_setting);
        post(5, null);
        assertTab(TikuFragment.class, R.id.btn_conversation);
        post(0, 0);
        assertTab(HomeFragment.class, R.id.btn_Room);
        post(6, null);
        assertTab(TikuFragment.class, R.id.btn_conversation);
    }

    @Test
    public void organisationShownAndPicked() {
        // Two comma-separated organisation ids are stored before login, so the picker offers two
        // entries and picking the second makes 120 the current organisation.
        server.store.find("users", "USERBM", "900002").put("BMID", "110,120");
        HomeFragment home = home();
        TextView name = (TextView) find(home, R.id.tv_name);
        // The first organisation's name is shown once the user's organisations arrive.
        waitUntil(() -> "东城分部".equals(name.getText().toString()));
        click(find(home, R.id.select));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(texts(picker.getWindow().getDecorView()).contains("选择所属组织"));
        NumberPicker wheel = picker.findViewById(R.id.options1);
        assertEquals("西城分部", wheel.getDisplayedValues()[1]);
        // NumberPicker.setValue does not notify its listener, so the screen would not see the
        // choice without the next call.
        wheel.setValue(1);
        // the wheel reports its change as a user scroll would
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 1);
        click(picker.findViewById(R.id.tv_finish));
        // The name changes as soon as finish is clicked, with no wait in between.
        assertEquals("西城分部", name.getText().toString());
        assertEquals("120", myApp().getGouModel().getId());
    }

    @Test
    public void bannerOpensItsLink() {
        HomeFragment home = home();
        // The banner's first child is taken to be its ViewPager; three pages mean all banner items
        // are loaded.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) find(home, R.id.banner)).getChildAt(0);
        waitUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        click(pager.getChildAt(0));
        assertEquals(H5 + "activity_detail?id=3001", opened());
    }

    @Test
    public void subjectStripOpensItsCard() {
        HomeFragment home = home();
        // The first card of the subject strip; its click must carry the subject's id in kmid and
        // the status flag in xxkyzzt.
        View card = row(home, R.id.rv_xxkj, 0);
        assertTrue(texts(card).contains("安全生产继续教育"));
        click(card);
        Intent info = waitStarted();
        assertEquals(CardInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("8001", info.getStringExtra("kmid"));
        assertEquals("N", info.getStringExtra("xxkyzzt"));
        // Launching the started intent shows that CardInfoActivity can load the subject from those
        // extras alone.
        CardInfoActivity subject = launch(CardInfoActivity.class, info);
        waitUntil(() -> texts(subject.getWindow().getDecorView()).contains("安全生产继续教育"));
        // The section's "more" link opens the full card list rather than a single subject.
        click(find(home, R.id.tv_banji_gengdui));
        assertEquals(CardActivity.class.getName(), waitStarted().getComponent().getClassName());
    }

    @Test
    public void featuredCourseOpensTheCourseScreen() {
        HomeFragment home = home();
        View course = row(home, R.id.home_kecheng_reycle, 0);
        assertEquals("现场急救技能", title(course));
        click(course);
        Intent play = waitStarted();
        assertEquals(SpeedPlayActivity.class.getName(), play.getComponent().getClassName());
        // Both extras are passed as strings, so "2007" and "2" are compared as text, not numbers.
        assertEquals("2007", play.getStringExtra("id"));
        assertEquals("2", play.getStringExtra("keshi"));
        // The play screen is started from the captured intent to confirm it finds the course
        // title.
        SpeedPlayActivity screen = launch(SpeedPlayActivity.class, play);
        waitUntil(() -> texts(screen.getWindow().getDecorView()).contains("现场急救技能"));
    }

    @Test
    public void hotActivitiesAndActivityStrip() {
        HomeFragment home = home();
        assertEquals("有限空间作业实操培训", title(row(home, R.id.home_hot_recycle, 0)));
        // The hot list holds exactly the two activities in the store.
        assertEquals(2, ((RecyclerView) find(home, R.id.home_hot_recycle)).getAdapter().getItemCount());
        View strip = row(home, R.id.home_huodong_recycle, 0);
        assertEquals("心肺复苏急救技能公开课", title(strip));
        click(strip);
        assertEquals(H5 + "activity_detail?id=3005", opened());
    }

    @Test
    public void upcomingLivesOpenTheirPage() {
        HomeFragment home = home();
        View live = row(home, R.id.home_live_recycle, 0);
        assertTrue(texts(live).contains("冬季消防安全公开课"));
        click(live);
        // The live page is addressed by the live item's id exactly as stored.
        assertEquals(H5 + "live_detail?id=7A3C1E0F9B2D4E68A1B2C3D4E5F60701", opened());
    }

    @Test
    public void latestNewsAndItsLinks() {
        HomeFragment home = home();
        View first = row(home, R.id.home_new_recycle, 0);
        // The home news section shows ten items; the eleventh and later only appear in
        // NewsListActivity.
        assertEquals(10, ((RecyclerView) find(home, R.id.home_new_recycle)).getAdapter().getItemCount());
        assertTrue(texts(first).contains("全市开展冬季安全生产大检查"));
        click(first);
        assertEquals(H5 + "information?id=4001", opened());
        // The section header opens the general news page with no id.
        click(find(home, R.id.ld));
        assertEquals(H5 + "news", opened());
    }

    @Test
    public void unreadMessageDotFollowsTheMessages() {
        HomeFragment home = home();
        View dot = find(home, R.id.tv_tag);
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);
        // With every message read the dot should go, except that one message then loses its flag
        // entirely.
        for (JSONObject m : server.store.where("messages", m -> true)) m.put("sfyd", "Y");
        // a message without the read flag counts as read
        server.store.where("messages", m -> true).get(0).remove("sfyd");
        // Pause and resume are the only trigger here for the screen to check messages again; the
        // test relies on that refresh to hide the dot.
        controller.pause().resume();
        waitUntil(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void sectionsLoadForAUserOfNoOrganisation() {
        // The organisation lookup answers with no rows, so the user belongs to no organisation;
        // every section must still fill.
        server.register("wx.service.user.userInfoService", "getUserDepart", c -> c.put("rows", new com.alibaba.fastjson.JSONArray()));
        HomeFragment home = home();
        row(home, R.id.home_hot_recycle, 0);
        row(home, R.id.home_live_recycle, 0);
        row(home, R.id.home_new_recycle, 0);
    }

    @Test
    public void leavingWhileTheSectionsLoad() throws Exception {
        HomeFragment home = home();
        // The first load is finished and settle() lets any stragglers end, so the calls counted
        // below come only from the refresh.
        row(home, R.id.home_new_recycle, 0);
        settle();
        ((SmartRefreshLayout) find(home, R.id.smart)).autoRefresh();
        // the organisations arrive and the sections are asked for; the screen goes before they answer
        for (int i = 0; callsInFlight() < 2; i++) {
            // Caps the wait at 5000 single tasks with 2 ms sleeps each, about ten seconds, so a
            // refresh that never issues two calls fails instead of hanging.
            assertTrue(i < 5000);
            shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            Thread.sleep(2);
        }
        // The activity is destroyed while at least two calls are still unanswered.
        controller.pause().stop().destroy();
        // The replies then arrive for a destroyed screen; the test passes if handling them and the
        // following settle() throws nothing.
        waitUntil(() -> callsInFlight() == 0);
        settle();
    }

    @Test
    public void updateDialogOnlyWhenNewer() {
        HomeFragment home = home();
        row(home, R.id.home_new_recycle, 0);
        settle();
        // Before a version row exists, the first load has shown no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());
        JSONObject v = new JSONObject();
        v.put("appKey", "YOUR_APP_KEY");
        v.put("updateCode", "1.1.0");
        v.put("isForceUpdate", "Y");
        // The update URL points at a file the server serves with the given bytes.
        v.put("updateUrl", server.saveFile("APK".getBytes()));
        v.put("updateDescription", "修复已知问题");
        server.store.insert("versions", v);
        ((SmartRefreshLayout) find(home, R.id.smart)).autoRefresh();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The heading text ends with a newline, so the exact string includes it.
        assertTrue(texts(d).contains("发现新版本（1.1.0）\n"));
        assertTrue(texts(d).contains("修复已知问题"));
        // A forced update hides the cancel icon, leaving submit as the only way out of the dialog.
        assertEquals(View.GONE, d.findViewById(R.id.iv_cancel).getVisibility());
        click(d.findViewById(R.id.tv_submit));
        // The destroy is handed to the helper so that it runs within the download check rather
        // than after it.
        assertGrantedUpdateDownloads(() -> controller.pause().stop().destroy());
    }

    @Test
    public void searchOpensTheSearchPage() {
        HomeFragment home = home();
        click(find(home, R.id.serch));
        assertEquals(H5 + "search", opened());
    }

    @Test
    public void practiceShortcuts() {
        HomeFragment home = home();
        click(find(home, R.id.tiku));
        assertTab(TikuFragment.class, R.id.btn_conversation);
        // Returns to the home tab so the next shortcut is clicked while Home is shown again.
        click(main.findViewById(R.id.btn_Room));
        click(find(home, R.id.tv_2));
        assertTab(TikuFragment.class, R.id.btn_conversation);
        click(find(home, R.id.wodecuoti));
        // The wrong-answers shortcut opens an H5 page with type 3 in the query instead of
        // switching tabs.
        assertEquals(H5 + "record_number?type=3", opened());
    }

    @Test
    public void shortcutsOpenLiveSubTabs() {
        HomeFragment home = home();
        LiveFragment live = fragment(LiveFragment.class);
        click(find(home, R.id.tv_3));
        assertTab(LiveFragment.class, R.id.btn_zhibo);
        // The live tab's outer pager; index 1 is the page tv_3 selects and 0 the one tv_4 selects.
        ViewPager pages = (ViewPager) find(live, R.id.viewpage);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, find(live, R.id.tv_kczb1).getVisibility());
        HuodongFragment activities = child(live, HuodongFragment.class);
        ViewPager inner = (ViewPager) find(activities, R.id.vp_pages);
        // The inner pager is moved to 2 first, so reading 0 afterwards proves that tv_4 resets it.
        inner.setCurrentItem(2);
        click(main.findViewById(R.id.btn_Room));
        click(find(home, R.id.tv_4));
        assertEquals(0, pages.getCurrentItem());
        assertEquals(0, inner.getCurrentItem());
        assertEquals(View.VISIBLE, find(live, R.id.tv_hd1).getVisibility());
    }

    @Test
    public void newsListFromMore() {
        HomeFragment home = home();
        click(find(home, R.id.ll_gdzx));
        Intent more = waitStarted();
        assertEquals(NewsListActivity.class.getName(), more.getComponent().getClassName());
        NewsListActivity list = launch(NewsListActivity.class, more);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        // The second row is clicked directly, so the expected id is that of the second news item.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(H5 + "information?id=4002", opened());
    }

    @Test
    public void newsListPagesToTheEnd() {
        loginAs("13800000002", "admin123");
        // Launched with no main screen, showing the list can load without coming from Home.
        NewsListActivity list = launch(NewsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        SmartRefreshLayout smart = list.findViewById(R.id.smart);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertTrue(smart.autoLoadmore());
        // A load-more adds the second page of two items, for twelve in total.
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        assertTrue(smart.autoLoadmore());
        // Child 2 of the refresh layout is taken as the footer; it hides once a load-more finds no
        // further items.
        View footer = smart.getChildAt(2);
        waitUntil(() -> footer.getVisibility() == View.GONE);
        // After the end is reached, autoLoadmore refuses, and the count stays at 12.
        assertFalse(smart.autoLoadmore());
        assertEquals(12, rv.getAdapter().getItemCount());
        assertTrue(smart.autoRefresh());
        // A refresh goes back to the first ten items and allows load-more again.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertTrue(smart.autoLoadmore());
    }

    @Test
    public void newsListFetchesAgainThePageThatFailed() {
        // No login is done here, yet the list's first page still loads.
        NewsListActivity list = launch(NewsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_list);
        SmartRefreshLayout smart = list.findViewById(R.id.smart);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        offline(() -> {
            assertTrue(smart.autoLoadmore());
            // The failed load-more shows the network-error toast and adds no rows.
            waitToast("网络连接失败，请稍后重试");
        });
        assertTrue(smart.autoLoadmore());
        // The retry reaches 12, the same two-page total as in the paging test, so the failed page
        // was asked for again rather than skipped.
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void homeListsFollowTheOrganisation() {
        // Only organisation 120 is stored, so the home lists must show its items and leave out
        // those of other organisations.
        server.store.find("users", "USERBM", "900002").put("BMID", "120");
        HomeFragment home = home();
        row(home, R.id.home_live_recycle, 0);
        row(home, R.id.home_kecheng_reycle, 0);
        assertEquals("西城分部电工技能比武", title(row(home, R.id.home_huodong_recycle, 0)));
        String lives = texts(find(home, R.id.home_live_recycle));
        String courses = texts(find(home, R.id.home_kecheng_reycle));
        String strip = texts(find(home, R.id.home_huodong_recycle));
        assertTrue(lives, lives.contains("西城分部低压电工答疑") && !lives.contains("有限空间作业风险辨识"));
        assertTrue(courses, courses.contains("危险化学品安全管理") && !courses.contains("有限空间作业安全"));
        assertTrue(strip, !strip.contains("消防应急疏散演练报名"));
    }
}
