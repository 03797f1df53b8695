/*
 * Drives the Live tab of MainActivity and the screens it opens against the in-process test server,
 * asserting both what the UI shows and what ends up in server.store. Each test first calls
 * liveTab, which logs in, launches MainActivity into the main field and picks a page. Only after
 * that can frag and open look up fragments, because they search main's fragment tree. Lists load
 * asynchronously, so every read of a row, text or count goes through waitUntil. Some tests launch
 * WebViewActivity to reach the page's BaseAndroidJs bridge and call it the way its script would.
 */
package com.garderio.beijingaxj;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.garderio.beijingaxj.activity.HuiFangActivity;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.base.BaseAndroidJs;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.fragment.live.HuodongFragment;
import com.garderio.beijingaxj.fragment.live.KechengLiveFragment;
import com.garderio.beijingaxj.fragment.live.TeachergLiveFragment;
import com.garderio.beijingaxj.fragment.live.huodong.HuoDongListFragment;
import com.garderio.beijingaxj.fragment.live.huodong.HuoDongShoucangListFragment;
import com.garderio.beijingaxj.fragment.live.huodong.HuoDongYuyueFragment;
import com.garderio.beijingaxj.fragment.live.kechenglive.KeChengShoucangFragment;
import com.garderio.beijingaxj.fragment.live.kechenglive.KeChengYuyueFragment;
import com.garderio.beijingaxj.fragment.live.teacherglive.TeachergAllFragment;
import com.garderio.beijingaxj.fragment.live.teacherglive.TeachergGuanzhuFragment;
import com.garderio.beijingaxj.fragment.live.teacherglive.TeachergMyFragment;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;
import com.garderio.beijingaxj.live.activity.LivePlay1Activity;
import com.garderio.beijingaxj.live.activity.LivePlayActivity;
import com.garderio.beijingaxj.live.activity.PushActivity;
import com.garderio.beijingaxj.live.activity.ReplayPlayActivity;
import com.garderio.beijingaxj.util.SignUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Live tab (MainActivity tab 2): J48-J57, starting a live (J49 with J15), watching lives and replays (J16-J18). */
public class LiveTest extends AppTest {
    /**
     * Shared prefix of the room ids seeded on the server; tests append a two-digit suffix (01, 03,
     * 04, 06) to name a room.
     */
    static final String ROOM = "7A3C1E0F9B2D4E68A1B2C3D4E5F607";

    /**
     * Set by liveTab, or directly in leavingWhileTheListsLoad; frag and open read it, so it must
     * be set before either is called.
     */
    MainActivity main;

    /** Logged in, MainActivity on tab 2, the Live tab's page (0 activities, 1 course lives, 2 teacher lives). */
    MainActivity liveTab(String phone, String pwd, int page) {
        // A null phone skips the login, so the tab opens as a guest (see guestIsSentToLogin).
        if (phone != null) loginAs(phone, pwd);
        main = launch(MainActivity.class);
        click(main.findViewById(R.id.btn_zhibo));
        // Page 0 is the default and needs no click; 1 clicks the course-live header, and any other
        // positive value clicks the teacher-live header.
        if (page > 0) click(main.findViewById(page == 1 ? R.id.tv_kczb0 : R.id.tv_jszb0));
        return main;
    }

    /** Opens tab i of a Live page (its tv_tab1..3) and gives that tab's fragment once shown. */
    <T extends Fragment> T open(Class<? extends Fragment> page, int i, Class<T> cls) {
        // The index picks from a three-element array, so i outside 0..2 throws
        // ArrayIndexOutOfBoundsException rather than failing an assertion.
        click(frag(page).getView().findViewById(new int[]{R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3}[i]));
        // The click only asks for the tab; the fragment and its view come later, so returning
        // frag(cls) straight away could give null or a fragment with no view.
        waitUntil(() -> frag(cls) != null && frag(cls).getView() != null);
        return frag(cls);
    }

    <T extends Fragment> T frag(Class<T> cls) {
        // Walks main's whole fragment tree, because the list fragments sit inside the pages' child
        // fragment managers, not in the activity's manager.
        return find(main.getSupportFragmentManager(), cls);
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            T in = find(f.getChildFragmentManager(), cls);
            if (in != null) return in;
        }
        return null;
    }

    /** Row i of a list once shown. */
    static View row(Fragment f, int list, int i) {
        RecyclerView rv = f.getView().findViewById(list);
        // A RecyclerView binds only rows near the screen, and findViewHolderForAdapterPosition
        // returns null for an unbound row, so it scrolls first and waits for the holder.
        rv.scrollToPosition(i);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void waitText(Fragment f, String text) {
        // Matches on the text of the whole fragment view, so it holds once the text shows anywhere
        // in it, not in one particular row.
        waitUntil(() -> texts(f.getView()).contains(text));
    }

    static void assertStarted(Class<?> cls, Intent i) {
        // Compares class names from the intent's component, so it works on the unlaunched intents
        // the waitStarted and nextStarted helpers return.
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }

    /** The page's bridge, as its H5 page calls it. */
    BaseAndroidJs bridge() {
        // A live-detail URL gives the WebViewActivity a real page context before the interface is
        // fetched.
        WebViewActivity web = launch(WebViewActivity.class, new Intent(app, WebViewActivity.class)
                .putExtra("url", "http://203.0.113.10:5500/H5/#/live_detail?id=" + ROOM + "01"));
        // Returns the object registered under the name "android", the one the H5 page's script
        // calls, so a test can call its methods directly.
        return (BaseAndroidJs) shadowOf((WebView) web.findViewById(R.id.webview)).getJavascriptInterface("android");
    }

    @Test
    public void subTabsAndSearch() {
        liveTab("13800000002", "admin123", 0);
        ViewPager pager = main.findViewById(R.id.viewpage);
        click(main.findViewById(R.id.tv_kczb0));
        // Pager items follow the header order: 0 activities, 1 course lives, 2 teacher lives.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_kczb1).getVisibility());
        click(main.findViewById(R.id.tv_jszb0));
        assertEquals(2, pager.getCurrentItem());
        // only a teacher may start a live
        assertEquals(View.GONE, main.findViewById(R.id.tv_rl_fq_zhibo).getVisibility());
        click(main.findViewById(R.id.iv_search));
        assertEquals("http://203.0.113.10:5500/H5/#/search", waitStarted().getStringExtra("url"));
    }

    @Test
    public void teacherStartsALiveWithAnUploadedCover() throws Exception {
        // The permissions are granted before launch so that choosing and uploading the cover can
        // run without a runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS);
        liveTab("13800000001", "teach123", 0);
        View start = main.findViewById(R.id.tv_rl_fq_zhibo);
        // On the activities page the start button stays hidden even for a teacher; it only becomes
        // clickable after the switch to the teacher page below.
        assertEquals(View.GONE, start.getVisibility());
        click(main.findViewById(R.id.tv_jszb0));
        click(start);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edittext)).setText("动火作业现场直播");
        click(d.findViewById(R.id.tv_openlive));
        // The first attempt has a title but no cover, so the dialog refuses and stays open for the
        // next steps.
        waitToast("请上传直播封面");

        click(d.findViewById(R.id.tv_seleimg));
        // The select-image button starts a content picker instead of picking anything itself, so
        // the test answers that intent below.
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File jpeg = new File(app.getCacheDir(), "cover.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            // A real 64x48 JPEG is written so the cover can be decoded and compressed; compare
            // aCoverThatCannotBeReadEndsTheLoading.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the picker's result to MainActivity as if the user had chosen the file, which
        // starts the upload.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // The preview only turns visible once the picked image has been handled, so opening the
        // live before this point would hit the no-cover toast again.
        waitUntil(() -> d.findViewById(R.id.img).getVisibility() == View.VISIBLE);

        click(d.findViewById(R.id.tv_openlive));
        Intent push = waitStarted();
        assertStarted(PushActivity.class, push);
        // Looks up the new live by the id passed to PushActivity, checking the server record and
        // not just the intent.
        JSONObject live = server.store.find("lives", "id", push.getStringExtra("id"));
        assertEquals("动火作业现场直播", live.getString("zbmc"));
        assertEquals("900001", live.getString("lsid"));
        // The cover is stored as a URL under the test server's files path, which shows the picked
        // file was uploaded.
        assertTrue(live.getString("fmt").startsWith(server.base() + "/files/"));
        PushActivity screen = launch(PushActivity.class, push);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("动火作业现场直播"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // a file that is no image fails to decode
    public void aCoverThatCannotBeReadEndsTheLoading() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        liveTab("13800000001", "teach123", 0);
        // Event code 12 makes MainActivity start the image pick, and nextStarted below returns
        // that intent; no dialog or button is involved.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.zds.base.entity.EventCenter(12));
        File notes = new File(app.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "not an image".getBytes());
        shadowOf(main).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        waitToast("图片压缩出错");
        // After the error toast the loading dialog must be dismissed, not left spinning.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void browseActivitiesWithFiltersAndSort() {
        liveTab("13800000002", "admin123", 0);
        HuoDongListFragment list = frag(HuoDongListFragment.class);
        View v = list.getView();
        // 全部, kind 0, newest first, of the user's organisation (东城分部) and the platform's own
        waitText(list, "冬季消防安全知识线上讲座");
        assertEquals("有限空间作业实操培训", text(row(list, R.id.huotong_list_recycle, 0), R.id.tv_title));
        assertFalse(texts(v).contains("安全生产法律法规线上答疑"));
        click(v.findViewById(R.id.tv_3));
        // Selecting the tv_3 option hides the default list's lecture.
        waitUntil(() -> !texts(v).contains("冬季消防安全知识线上讲座"));
        click(v.findViewById(R.id.tv_5));
        // The tv_5 option brings in a different set, newest first, which still leaves out another
        // branch's item.
        waitText(list, "消防应急疏散演练报名");
        assertEquals("心肺复苏急救技能公开课", text(row(list, R.id.huotong_list_recycle, 0), R.id.tv_title));
        assertFalse(texts(v).contains("西城分部电工技能比武"));
        click(v.findViewById(R.id.tv_sx));
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker wheel = picker.findViewById(R.id.options1);
        // NumberPicker.setValue does not call the value-change listener, so the test calls the
        // listener itself with old value 1 and new value 0 to make the dialog record the choice.
        wheel.setValue(0);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 1, 0);
        click(picker.findViewById(R.id.tv_finish));
        // Confirming the wheel relabels the sort button; the reordered list arrives later, so the
        // next check waits.
        assertEquals("最热", ((TextView) v.findViewById(R.id.tv_sx)).getText().toString());
        waitUntil(() -> "消防应急疏散演练报名".equals(text(row(list, R.id.huotong_list_recycle, 0), R.id.tv_title)));
        // Rows open the activity's H5 detail page by its id.
        click(row(list, R.id.huotong_list_recycle, 0));
        assertEquals("http://203.0.113.10:5500/H5/#/activity_detail?id=3004", waitStarted().getStringExtra("url"));
    }

    @Test
    public void mySignupsAndCancel() {
        liveTab("13800000002", "admin123", 0);
        // Tab 1 of the activities page lists the user's signups under its default filter.
        HuoDongYuyueFragment f = open(HuodongFragment.class, 1, HuoDongYuyueFragment.class);
        waitText(f, "冬季消防安全知识线上讲座");
        assertFalse(texts(f.getView()).contains("消防应急疏散演练报名"));
        // Row 0's button cancels that signup on the server.
        click(row(f, R.id.yuyue_recycle, 0).findViewById(R.id.tv_yybtn));
        waitToast("取消报名成功");
        // The row is removed from the adapter itself, not just hidden, so the count drops to 0.
        waitUntil(() -> ((RecyclerView) f.getView().findViewById(R.id.yuyue_recycle)).getAdapter().getItemCount() == 0);
        assertNull(server.store.find("activitySignups", "id", "8202"));
        // Cancelling also changes the activity's stored signup count, which is left at 85.
        assertEquals("85", server.store.find("activities", "id", "3001").getString("yyzrs"));
        // tv_2 switches to the other signup filter, where the second activity is listed.
        click(f.getView().findViewById(R.id.tv_2));
        waitText(f, "消防应急疏散演练报名");
        click(row(f, R.id.yuyue_recycle, 0));
        assertEquals("http://203.0.113.10:5500/H5/#/activity_detail?id=3004", waitStarted().getStringExtra("url"));
    }

    @Test
    public void favouriteActivitiesAndRemove() {
        liveTab("13800000002", "admin123", 0);
        HuoDongShoucangListFragment f = open(HuodongFragment.class, 2, HuoDongShoucangListFragment.class);
        // Under the default filter there are no favourites, so the empty view shows before tv_2 is
        // chosen.
        waitUntil(() -> f.getView().findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        click(f.getView().findViewById(R.id.tv_2));
        waitText(f, "有限空间作业实操培训");
        // The same tv_yybtn id acts as remove-favourite in this list and as cancel-signup in the
        // signups list.
        click(row(f, R.id.shoucang_fragnet_recycle, 0).findViewById(R.id.tv_yybtn));
        waitToast("取消收藏成功");
        waitUntil(() -> ((RecyclerView) f.getView().findViewById(R.id.shoucang_fragnet_recycle)).getAdapter().getItemCount() == 0);
        assertNull(server.store.find("favourites", "id", "8102"));
    }

    /** Copies of a row with new ids, in the order of their time field. */
    void copies(String table, String id, String time) {
        // Ten clones are inserted, each with the time field set to a value that rises with i, so
        // together with the seeded rows they fill more than one page.
        for (int i = 0; i < 10; i++) {
            JSONObject r = (JSONObject) server.store.find(table, "id", id).clone();
            // The id is dropped so the insert does not reuse the source row's id.
            r.remove("id");
            r.put(time, "2020-01-0" + i + " 09:00:00");
            server.store.insert(table, r);
        }
    }

    /** Loads more with the network down, then again: the same page is asked for, and the list reaches count. */
    void loadMoreFailsThenReaches(RecyclerView rv, int count) {
        SmartRefreshLayout smart = (SmartRefreshLayout) rv.getParent();
        // A request still running when the network goes down would fail outside the offline block,
        // so the loads have to settle first.
        waitUntil(() -> callsInFlight() == 0);
        offline(() -> {
            // autoLoadmore returns true when it starts a load; that load fails inside the offline
            // block and shows the network toast.
            assertTrue(smart.autoLoadmore());
            waitToast("网络连接失败，请稍后重试");
        });
        // The retry has to ask again for the page that failed. In the activities list the count
        // goes from 10 to 12, not 10, 12 and then more, which shows no page was skipped or
        // repeated.
        assertTrue(smart.autoLoadmore());
        waitUntil(() -> rv.getAdapter().getItemCount() == count);
    }

    @Test
    public void activitiesAndFavouritesPageOnAfterAFailedLoad() {
        copies("activities", "3001", "lrsj");
        copies("favourites", "8102", "lrsj");
        liveTab("13800000002", "admin123", 0);
        RecyclerView all = frag(HuoDongListFragment.class).getView().findViewById(R.id.huotong_list_recycle);
        waitUntil(() -> all.getAdapter().getItemCount() == 10);
        // 10 rows is the first page; the failed load leaves it at 10 and the retry brings in the
        // last 2, for 12.
        loadMoreFailsThenReaches(all, 12);
        HuoDongShoucangListFragment f = open(HuodongFragment.class, 2, HuoDongShoucangListFragment.class);
        waitUntil(() -> callsInFlight() == 0);
        // The favourite copies only show under tv_2, so the list is switched before counting.
        click(f.getView().findViewById(R.id.tv_2));
        RecyclerView rv = f.getView().findViewById(R.id.shoucang_fragnet_recycle);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        // Clears the toast left by the first list's failure, so the wait inside the helper sees
        // only the new one.
        ShadowToast.reset();
        // Favourites page 1 shows 10 and the retry adds the last 1, for 11.
        loadMoreFailsThenReaches(rv, 11);
    }

    @Test
    public void favouriteLivesPageOnAfterAFailedLoad() {
        copies("favourites", "8101", "lrsj");
        liveTab("13800000002", "admin123", 1);
        KeChengShoucangFragment f = open(KechengLiveFragment.class, 1, KeChengShoucangFragment.class);
        RecyclerView rv = f.getView().findViewById(R.id.zhibo_shoucang_recycle);
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        loadMoreFailsThenReaches(rv, 11);
    }

    @Test
    public void bookingsRefreshToNone() {
        liveTab("13800000002", "admin123", 1);
        KeChengYuyueFragment f = open(KechengLiveFragment.class, 0, KeChengYuyueFragment.class);
        waitText(f, "电气焊作业防火直播课");
        // Removes every booking on the server, so the next load must empty the list already on
        // screen.
        server.store.delete("liveBookings", b -> true);
        assertTrue(((SmartRefreshLayout) f.getView().findViewById(R.id.smart)).autoRefresh());
        waitUntil(() -> f.getView().findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        // The adapter count is checked as well as the empty view, so stale rows are not simply
        // hidden under it.
        assertEquals(0, ((RecyclerView) f.getView().findViewById(R.id.rl_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void leavingWhileTheListsLoad() {
        loginAs("13800000002", "admin123");
        // Built through a controller, not launch, so the test can drive the activity to destroy
        // below.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        click(main.findViewById(R.id.btn_zhibo));
        // Opens one list fragment on every Live page so that each one has a refreshable list.
        open(HuodongFragment.class, 0, HuoDongListFragment.class);
        click(main.findViewById(R.id.tv_kczb0));
        open(KechengLiveFragment.class, 0, KeChengYuyueFragment.class);
        click(main.findViewById(R.id.tv_jszb0));
        open(TeachergLiveFragment.class, 1, TeachergGuanzhuFragment.class);
        open(TeachergLiveFragment.class, 2, TeachergMyFragment.class);
        waitUntil(() -> callsInFlight() == 0);
        for (Class<? extends Fragment> cls : Arrays.asList(HuoDongListFragment.class, KeChengYuyueFragment.class,
                TeachergGuanzhuFragment.class, TeachergMyFragment.class))
            assertTrue(((SmartRefreshLayout) frag(cls).getView().findViewById(R.id.smart)).autoRefresh());
        // Destroying the activity with requests in flight means their replies reach fragments that
        // are gone; the test passes only if those late callbacks throw nothing.
        screen.pause().stop().destroy();
        waitUntil(() -> callsInFlight() == 0);
        waitUntil(() -> true);
    }

    @Test
    public void courseLiveBookingsAndTheirReplays() {
        liveTab("13800000002", "admin123", 1);
        KeChengYuyueFragment f = open(KechengLiveFragment.class, 0, KeChengYuyueFragment.class);
        waitText(f, "电气焊作业防火直播课");
        // Row 0 is a live that has not begun; row 1 has ended and has replays.
        View coming = row(f, R.id.rl_recycle, 0), ended = row(f, R.id.rl_recycle, 1);
        assertEquals("未开始", text(coming, R.id.tv_tag));
        assertEquals(View.GONE, coming.findViewById(R.id.tv_btn).getVisibility());
        assertEquals("查看回放", text(ended, R.id.tv_btn));
        click(ended.findViewById(R.id.tv_btn));
        // not on Wi-Fi: the reminder first; "don't remind again" is kept
        Dialog wifi = ShadowDialog.getLatestDialog();
        ((CheckBox) wifi.findViewById(R.id.checkbox)).setChecked(true);
        click(wifi.findViewById(R.id.tv_submit));
        // Ticking the checkbox and going on stores false, which is the same setting other tests
        // write up front to skip this dialog.
        assertFalse(Storage.getWIFIPlay());
        Intent several = waitStarted();
        // This course has several replays, so a list screen opens instead of a player; compare
        // liveAndOneReplayFromTheBridge.
        assertStarted(HuiFangActivity.class, several);
        HuiFangActivity list = launch(HuiFangActivity.class, several);
        RecyclerView rv = list.findViewById(R.id.rv_recycle);
        // Row 1 is the second replay; the player gets that replay's record id.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("电气焊作业防火直播课（下）", text(rv.findViewHolderForAdapterPosition(1).itemView, R.id.tv_name));
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent play = waitStarted();
        assertStarted(ReplayPlayActivity.class, play);
        assertEquals("C1D2E3F4A5B6C7D9", play.getStringExtra("recordId"));
        // A booking that has not begun opens its H5 detail page instead of a player.
        click(coming);
        assertEquals("http://203.0.113.10:5500/H5/#/live_detail?id=" + ROOM + "01", nextStarted().getStringExtra("url"));
    }

    @Test
    public void favouriteLivesAndRemove() {
        liveTab("13800000002", "admin123", 1);
        KeChengShoucangFragment f = open(KechengLiveFragment.class, 1, KeChengShoucangFragment.class);
        waitText(f, "冬季消防安全公开课");
        click(row(f, R.id.zhibo_shoucang_recycle, 0).findViewById(R.id.tv_yybtn));
        waitToast("取消收藏成功");
        waitUntil(() -> f.getView().findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) f.getView().findViewById(R.id.zhibo_shoucang_recycle)).getAdapter().getItemCount());
        assertNull(server.store.find("favourites", "id", "8101"));
    }

    @Test
    public void allTeacherLivesWithBannerAndWatchOne() {
        // With the Wi-Fi reminder turned off, clicking a live starts the player straight away.
        Storage.saveWIFIPlay(false);
        liveTab("13800000002", "admin123", 2);
        TeachergAllFragment f = open(TeachergLiveFragment.class, 0, TeachergAllFragment.class);
        waitText(f, "安全生产月专题直播");
        View first = row(f, R.id.zhobo_list_recycle, 0);
        assertEquals("冬季消防安全公开课", text(first, R.id.tv_title));
        // This list still opens the player for a live that has not begun, unlike the followed list
        // in livesOfFollowedTeachers.
        assertEquals("未开播", text(first, R.id.tv_tag));
        // The ViewPager that holds the banner's slides is the banner's first child; it gets
        // children only once images are bound.
        ViewPager slides = (ViewPager) ((Banner) f.getView().findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> slides.getChildCount() > 0);
        click(slides.getChildAt(0));
        assertEquals("http://203.0.113.10:5500/H5/#/live_detail?id=" + ROOM + "01", waitStarted().getStringExtra("url"));
        click(first);
        Intent live = waitStarted();
        assertStarted(LivePlayActivity.class, live);
        assertEquals(ROOM + "01", live.getStringExtra("id"));
        LivePlayActivity screen = launch(LivePlayActivity.class, live);
        assertTrue(texts(screen.getWindow().getDecorView()).contains(ROOM + "01"));
    }

    @Test
    public void livesOfFollowedTeachers() {
        Storage.saveWIFIPlay(false);
        liveTab("13800000002", "admin123", 2);
        TeachergGuanzhuFragment f = open(TeachergLiveFragment.class, 1, TeachergGuanzhuFragment.class);
        waitText(f, "冬季消防安全公开课");
        click(row(f, R.id.teach_guanzhu_recycle, 0));
        // In the followed list a live that has not begun only shows a toast, and nothing starts.
        waitToast("当前直播未开播");
        // Row 3 is the live on air, with room suffix 03.
        View onAir = row(f, R.id.teach_guanzhu_recycle, 3);
        assertEquals("安全生产月专题直播", text(onAir, R.id.tv_title));
        assertEquals("正在直播", text(onAir, R.id.tv_tag));
        click(onAir);
        Intent live = waitStarted();
        assertStarted(LivePlayActivity.class, live);
        assertEquals(ROOM + "03", live.getStringExtra("id"));
        // after following no teacher, a refresh empties the list
        server.store.delete("follows", r -> "900002".equals(r.getString("yhid")));
        assertTrue(((SmartRefreshLayout) f.getView().findViewById(R.id.smart)).autoRefresh());
        waitUntil(() -> ((RecyclerView) f.getView().findViewById(R.id.teach_guanzhu_recycle)).getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void myFollowsAndFansAndUnfollow() {
        liveTab("13800000002", "admin123", 2);
        TeachergMyFragment f = open(TeachergLiveFragment.class, 2, TeachergMyFragment.class);
        // The counts are part of the label text, so the wait is for the whole label including the
        // count.
        waitText(f, "我的关注(1)");
        waitText(f, "我的粉丝(1)");
        View teacher = row(f, R.id.teacherg_guanzhu_list, 0);
        assertEquals("王老师", text(teacher, R.id.tv_name));
        // In this list tv_tag is the unfollow button.
        click(teacher.findViewById(R.id.tv_tag));
        waitToast("取消关注成功");
        // After unfollowing, the follow count drops to 0 while the fans count is left alone.
        waitText(f, "我的关注(0)");
        assertFalse(texts(f.getView()).contains("王老师"));
        assertTrue(server.store.where("follows", r -> "900002".equals(r.getString("yhid"))).isEmpty());
    }

    @Test
    public void liveAndOneReplayFromTheBridge() {
        Storage.saveWIFIPlay(false);
        liveTab("13800000002", "admin123", 0);
        BaseAndroidJs js = bridge();
        // The bridge opens LivePlay1Activity, not the LivePlayActivity the lists open.
        js.toLiveRoom("{\"id\":\"" + ROOM + "03\"}");
        assertStarted(LivePlay1Activity.class, waitStarted());
        // Room 06 has a single replay, so the bridge goes straight to the player with its record
        // id instead of the replay list.
        js.toPlayback("{\"id\":\"" + ROOM + "06\"}");
        Intent play = waitStarted();
        assertStarted(ReplayPlayActivity.class, play);
        assertEquals("C1D2E3F4A5B6C7DA", play.getStringExtra("recordId"));
        ReplayPlayActivity screen = launch(ReplayPlayActivity.class, play);
        assertTrue(texts(screen.getWindow().getDecorView()).contains("C1D2E3F4A5B6C7DA"));
    }

    @Test
    public void replayListRefusals() {
        Storage.saveWIFIPlay(false);
        liveTab("13800000002", "admin123", 0);
        BaseAndroidJs js = bridge();
        // Room 01 exists but has no replay, which gives a different toast from a room that does
        // not exist.
        js.toPlayback("{\"id\":\"" + ROOM + "01\"}");
        waitToast("当前直播没有回放数据!");
        js.toPlayback("{\"id\":\"NO_SUCH_ROOM\"}");
        waitToast("回放失败,直播间不存在");
        // a query signed with another key is refused
        HashMap<String, String> q = new HashMap<>();
        q.put("roomid", ROOM + "04");
        q.put("userid", AppConfig.CCUSERID);
        // A one-element array, because the anonymous listener can only assign into an effectively
        // final local.
        String[] reply = new String[1];
        // The current time is passed into the signature, so only the key differs from a valid
        // request.
        ApiClient.requestNetGetNoFormat(app, AppConfig.record_info + SignUtils.createHashedQueryString(q, System.currentTimeMillis(), "OTHER_KEY"),
                "", q, new ResultListener() {
                    @Override
                    public void onSuccess(String json, String msg) {
                        reply[0] = json;
                    }

                    @Override
                    public void onFailure(String msg) {
                        reply[0] = msg;
                    }
                });
        waitUntil(() -> reply[0] != null);
        // Either way the stored string is JSON whose reason names the signature error.
        assertEquals("签名错误", JSONObject.parseObject(reply[0]).getString("reason"));
    }

    @Test
    public void guestIsSentToLogin() {
        liveTab(null, null, 0);
        // Opening the signups tab as a guest shows the login toast instead of loading.
        open(HuodongFragment.class, 1, HuoDongYuyueFragment.class);
        waitToast("请登录后操作！");
        Storage.saveWIFIPlay(false);
        // The Wi-Fi flag is off first so the bridge's login check is reached without the reminder
        // dialog.
        bridge().toLiveRoom("{\"id\":\"" + ROOM + "03\"}");
        waitToast("请先登录");
        // the followed teachers' lives (loaded beside all lives) need a login
        click(main.findViewById(R.id.tv_jszb0));
        assertStarted(LoginActivity.class, waitStarted());
    }
}
