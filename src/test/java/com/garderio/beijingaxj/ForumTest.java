/*
 * Tests the find (forum) tab of MainActivity: the recommended feed, the personal page with own
 * posts, collections and replies, topic circles, and the post-writing screen SubmitFindActivity.
 * Each test opens the tab through openFind, optionally logged in as one of two users. It then
 * finds a page's list through nested fragment managers and waits for it to settle at an expected
 * row count with no calls running. Actions are checked twice: on screen, and in the server store's
 * forumPosts, forumActs and forumComments tables. The tall screen qualifier lets a list lay out
 * all its rows at once, so row() can reach any of them.
 */
package com.garderio.beijingaxj;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.SubmitFindActivity;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.entity.FabuModel;
import com.garderio.beijingaxj.fragment.Find.FindCircleFragment;
import com.garderio.beijingaxj.fragment.FindFragment;
import com.garderio.beijingaxj.fragment.Find.FindPersonalFragment;
import com.garderio.beijingaxj.fragment.Find.FindRecommendFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J58-J67: the find (forum) tab of MainActivity, its three pages and writing a post. */
@Config(qualifiers = "w400dp-h2400dp")
public class ForumTest extends AppTest {
    /**
     * The two login phones. openFind also uses them to choose the matching password.
     */
    static final String TEACHER = "13800000001", ADMIN = "13800000002";
    /**
     * Replaced by every openFind, so tests that open the tab twice work on the latest
     * MainActivity.
     */
    MainActivity main;

    /** Opens the find tab (3) of MainActivity, logged in first unless phone is null. */
    void openFind(String phone) {
        if (phone != null) loginAs(phone, phone.equals(TEACHER) ? "teach123" : "admin123");
        // Clearing the model first makes the wait below see the one this launch loads, not one
        // left by an earlier openFind in the same test.
        myApp().setGouModel(null);
        main = launch(MainActivity.class);
        waitUntil(() -> myApp().getGouModel() != null);
        // btn_address_list switches MainActivity to the find tab.
        click(main.findViewById(R.id.btn_address_list));
    }

    static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            // Searches depth-first. Only added fragments are searched into, since asking an
            // unattached fragment for its child manager throws.
            T t = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (t != null) return t;
        }
        return null;
    }

    /** The list of a page of the find tab once it shows count rows. */
    RecyclerView list(Class<? extends Fragment> page, int count) {
        // The page's fragment may be created only after the tab's pager shows it, so the wait
        // covers both its existence and its view.
        waitUntil(() -> find(main.getSupportFragmentManager(), page) != null
                && find(main.getSupportFragmentManager(), page).getView() != null);
        RecyclerView rv = find(main.getSupportFragmentManager(), page).getView().findViewById(R.id.rv);
        // Also waiting for no running calls keeps a count that matches only briefly, before a
        // pending refresh or page replaces the data, from being accepted.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count && callsInFlight() == 0);
        return rv;
    }

    static View row(RecyclerView rv, int i) {
        // A pending layout means the holder may still show an earlier bind, so the wait also
        // requires the layout to be done.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null && !rv.isLayoutRequested());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static void clickIn(RecyclerView rv, int i, int id) {
        click(row(rv, i).findViewById(id));
    }

    static String textIn(RecyclerView rv, int i, int id) {
        return ((TextView) row(rv, i).findViewById(id)).getText().toString();
    }

    /** The post ids a post list shows (tzid: the collected list gives the collection as id). */
    @SuppressWarnings("unchecked")
    static List<String> ids(RecyclerView rv) {
        List<String> ids = new ArrayList<>();
        // The ids are read from the adapter's data rather than from the views, so rows not laid
        // out are included too.
        for (FabuModel m : ((BaseQuickAdapter<FabuModel, ?>) rv.getAdapter()).getData()) ids.add(m.getTzid());
        return ids;
    }

    String webUrl() {
        Intent i = waitStarted();
        while (!WebViewActivity.class.getName().equals(i.getComponent().getClassName())) i = waitStarted();
        return i.getStringExtra("url");
    }

    /**
     * In these tests, lx "1" marks a like, "2" a collection, "3" a block and "4" a report.
     */
    List<JSONObject> acts(String tzid, String lx, String userid) {
        return server.store.where("forumActs", a -> a.getString("tzid").equals(tzid)
                && a.getString("lx").equals(lx) && a.getString("userid").equals(userid));
    }

    /** Picks row i of the 举报/屏蔽 picker (as turning its wheel does) and confirms. */
    static void pick(int i) {
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker wheel = d.findViewById(R.id.options1);
        // setValueInternal with notify true calls the wheel's value-change listener the way
        // scrolling does, which plain setValue does not.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                ClassParameter.from(int.class, i), ClassParameter.from(boolean.class, true));
        click(d.findViewById(R.id.tv_finish));
    }

    static void comment(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed_content)).setText(text);
        click(d.findViewById(R.id.tv_confirm));
    }

    @Test
    public void hotFeedShowsTheOrganisationsPostsTenAPage() {
        tenPosts();
        openFind(TEACHER);
        RecyclerView rv = list(FindRecommendFragment.class, 10);
        // The teacher sees the organisation's posts, newest first; post 402 is not among them.
        assertEquals(Arrays.asList("401", "403", "405"), ids(rv).subList(0, 3));
        assertFalse(ids(rv).contains("402"));
        assertEquals("高处作业安全带的正确系挂方法", textIn(rv, 0, R.id.tv_title));
        assertEquals("#安全生产知识", textIn(rv, 0, R.id.tv_ht));
        SmartRefreshLayout smart = (SmartRefreshLayout) rv.getParent();
        // The first page holds 10 rows. The second brings the total to 13, so the second page
        // holds only 3.
        smart.autoLoadmore();
        waitUntil(() -> rv.getAdapter().getItemCount() == 13);
        // The layout accepts one more load-more. That page comes back empty, the footer is hidden
        // and the count stays at 13, after which autoLoadmore is refused.
        assertTrue(smart.autoLoadmore());
        // The footer is the SmartRefreshLayout's third child, after the header and the list.
        View footer = smart.getChildAt(2);
        waitUntil(() -> footer.getVisibility() == View.GONE);
        assertEquals(13, rv.getAdapter().getItemCount());
        assertFalse(smart.autoLoadmore());
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        tenPosts();
        openFind(TEACHER);
        RecyclerView rv = list(FindRecommendFragment.class, 10);
        SmartRefreshLayout smart = (SmartRefreshLayout) rv.getParent();
        // The load-more fails while offline, and its toast is awaited before the address is
        // restored.
        offline(() -> {
            smart.autoLoadmore();
            waitToast("网络连接失败，请稍后重试");
        });
        assertTrue(smart.autoLoadmore());
        waitUntil(() -> rv.getAdapter().getItemCount() == 13);
    }

    void tenPosts() {
        for (int i = 0; i < 10; i++) {
            // Ten posts by one user in organisation 100, created one minute apart, so they sort by
            // cjsj. tzmc is put separately so each title carries its index.
            JSONObject p = JSONObject.parseObject("{htid:'301',userid:'900002',tzfl:'1',bmid:'100',bmmc:'市培训总部',"
                    + "tznr:'内容',tztp:'',hfzt:'1',xzhfsj:'',cjsj:'2025-01-01 08:0" + i + ":00'}");
            p.put("tzmc", "安全提示" + i);
            server.store.insert("forumPosts", p);
        }
    }

    @Test
    public void tappingAPostOpensItsPage() {
        openFind(null);
        click(row(list(FindRecommendFragment.class, 2), 1));
        // Row 1 of the guest's feed is post 403, and tapping it opens the post's detail page with
        // that id in a WebViewActivity.
        assertEquals("http://203.0.113.10:5500/H5/#/post_detail?id=403", webUrl());
    }

    @Test
    public void likeUnlikeCollectUncollect() {
        openFind(TEACHER);
        RecyclerView rv = list(FindRecommendFragment.class, 3);
        // A like raises the shown count from 1 to 2 and stores one act for this user. A second tap
        // brings the count back to 1 and deletes the act; collecting works the same way.
        clickIn(rv, 0, R.id.iv_dianzan);
        waitUntil(() -> textIn(rv, 0, R.id.tv_znum).equals("2"));
        assertEquals(1, acts("401", "1", "900001").size());
        clickIn(rv, 0, R.id.iv_dianzan);
        waitUntil(() -> textIn(rv, 0, R.id.tv_znum).equals("1"));
        assertTrue(acts("401", "1", "900001").isEmpty());
        clickIn(rv, 0, R.id.iv_shoucang);
        waitUntil(() -> textIn(rv, 0, R.id.tv_scnum).equals("2"));
        assertEquals(1, acts("401", "2", "900001").size());
        clickIn(rv, 0, R.id.iv_shoucang);
        waitUntil(() -> textIn(rv, 0, R.id.tv_scnum).equals("1"));
        assertTrue(acts("401", "2", "900001").isEmpty());
    }

    @Test
    public void commentOnAPost() {
        openFind(TEACHER);
        RecyclerView rv = list(FindRecommendFragment.class, 3);
        clickIn(rv, 0, R.id.ll_comment);
        comment("挂点检查这条很重要");
        waitToast("评论成功");
        // Exactly one comment row holds this post, user and text, and the shown comment count
        // rises to 2.
        assertEquals(1, server.store.where("forumComments", r -> "401".equals(r.getString("tzid"))
                && "900001".equals(r.getString("userid")) && "挂点检查这条很重要".equals(r.getString("nr"))).size());
        waitUntil(() -> textIn(rv, 0, R.id.tv_pls).equals("2"));
    }

    @Test
    public void reportThenBlockAPost() {
        openFind(TEACHER);
        RecyclerView rv = list(FindRecommendFragment.class, 3);
        // iv_dian opens the 举报/屏蔽 picker: wheel row 0 reports and row 1 blocks.
        clickIn(rv, 0, R.id.iv_dian);
        pick(0);
        waitToast("举报成功，我们会尽快核实处理");
        assertEquals(1, acts("401", "4", "900001").size());
        clickIn(rv, 0, R.id.iv_dian);
        pick(1);
        // A block removes the post from the list at once, and the refresh below shows the server
        // leaves it out too.
        waitUntil(() -> !ids(rv).contains("401"));
        assertEquals(1, acts("401", "3", "900001").size());
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        waitUntil(() -> ids(rv).equals(Arrays.asList("403", "405")));
    }

    @Test
    public void deleteMyPost() {
        openFind(TEACHER);
        // tv_grdt0 opens the personal page, which lists the user's own posts newest first.
        click(main.findViewById(R.id.tv_grdt0));
        RecyclerView rv = list(FindPersonalFragment.class, 3);
        assertEquals("405", ids(rv).get(0));
        clickIn(rv, 0, R.id.iv_delete);
        // tv_submit confirms the delete dialog. The post is then gone from the store and from the
        // list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        waitToast("删除成功");
        assertEquals(null, server.store.find("forumPosts", "id", "405"));
        assertEquals(Arrays.asList("401", "403"), ids(rv));
    }

    @Test
    public void twoOfMyCollectionsOrPostsRemovedAtOnceBothGo() {
        openFind(TEACHER);
        RecyclerView feed = list(FindRecommendFragment.class, 3);
        clickIn(feed, 0, R.id.iv_shoucang);
        waitUntil(() -> textIn(feed, 0, R.id.tv_scnum).equals("2"));
        clickIn(feed, 1, R.id.iv_shoucang);
        waitUntil(() -> textIn(feed, 1, R.id.tv_scnum).equals("1"));
        click(main.findViewById(R.id.tv_grdt0));
        click(main.findViewById(R.id.sc1));
        RecyclerView sc = list(FindPersonalFragment.class, 2);
        // Both views are taken before either click, since removing the first row shifts the
        // second. The two clicks run without idling in between, so both removals are in flight
        // together.
        View a = row(sc, 0).findViewById(R.id.iv_shoucang), b = row(sc, 1).findViewById(R.id.iv_shoucang);
        a.performClick();
        b.performClick();
        waitUntil(() -> sc.getAdapter().getItemCount() == 0);
        assertTrue(acts("401", "2", "900001").isEmpty() && acts("403", "2", "900001").isEmpty());
        click(main.findViewById(R.id.fb1));
        RecyclerView rv = list(FindPersonalFragment.class, 3);
        View first = row(rv, 0).findViewById(R.id.iv_delete), second = row(rv, 1).findViewById(R.id.iv_delete);
        // The first delete dialog is kept before the second opens. The older one is confirmed
        // first, then the newer, and both posts must go.
        first.performClick();
        Dialog d0 = ShadowDialog.getLatestDialog();
        second.performClick();
        d0.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // Of the user's posts 405, 401 and 403, only 403 remains.
        waitUntil(() -> ids(rv).equals(Arrays.asList("403")));
    }

    @Test
    public void topicCirclesOfTheOrganisation() {
        openFind(TEACHER);
        // tv_qz0 opens the circles page, where each row shows a topic and its like count.
        click(main.findViewById(R.id.tv_qz0));
        RecyclerView rv = list(FindCircleFragment.class, 3);
        assertEquals("#安全生产知识", textIn(rv, 0, R.id.tv_name));
        assertEquals("1点赞", textIn(rv, 0, R.id.tv_num_look));
        click(row(rv, 1));
        // Tapping a circle opens its web page with the topic id.
        assertEquals("http://203.0.113.10:5500/H5/#/circle?id=302", webUrl());
    }

    @Test
    public void myPostsCollectionsAndRepliesWithTheUnreadDot() {
        openFind(TEACHER);
        RecyclerView feed = list(FindRecommendFragment.class, 3);
        clickIn(feed, 0, R.id.iv_shoucang);
        waitUntil(() -> textIn(feed, 0, R.id.tv_scnum).equals("2"));
        click(main.findViewById(R.id.tv_grdt0));
        RecyclerView rv = list(FindPersonalFragment.class, 3);
        // The user's own posts, newest first; collecting 401 on the feed did not change this
        // order.
        assertEquals(Arrays.asList("405", "401", "403"), ids(rv));
        View dot = main.findViewById(R.id.view_new_hf);
        // The unread-reply dot shows once the replies have been checked.
        waitUntil(() -> dot.getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.sc1));
        RecyclerView sc = list(FindPersonalFragment.class, 1);
        assertEquals(Arrays.asList("401"), ids(sc));
        // Commenting from the collection list raises the count in place without dropping the post
        // from the list.
        clickIn(sc, 0, R.id.ll_comment);
        comment("收藏了，回头再看");
        waitToast("评论成功");
        waitUntil(() -> textIn(sc, 0, R.id.tv_pls).equals("2"));
        assertEquals(Arrays.asList("401"), ids(sc));
        clickIn(sc, 0, R.id.iv_shoucang);
        waitUntil(() -> sc.getAdapter().getItemCount() == 0);
        assertTrue(acts("401", "2", "900001").isEmpty());
        // hf1 lists replies to the user's posts; the first is unread.
        click(main.findViewById(R.id.hf1));
        RecyclerView hf = list(FindPersonalFragment.class, 3);
        assertEquals("未读", textIn(hf, 0, R.id.tv_tag));
        click(row(hf, 0));
        assertEquals("http://203.0.113.10:5500/H5/#/post_detail?id=405", webUrl());
        waitUntil(() -> textIn(hf, 0, R.id.tv_tag).equals("已读"));
        // Opening reply 504 stores it as read and relabels the row.
        assertEquals("Y", server.store.find("forumComments", "id", "504").getString("zt"));
        // The dot stays while another unread reply remains, and goes once row 1 is opened too.
        assertEquals(View.VISIBLE, dot.getVisibility());
        click(row(hf, 1));
        waitUntil(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void aReplyIsMarkedReadAfterTheTabChanges() {
        openFind(TEACHER);
        click(main.findViewById(R.id.tv_grdt0));
        list(FindPersonalFragment.class, 3);
        click(main.findViewById(R.id.hf1));
        RecyclerView hf = list(FindPersonalFragment.class, 3);
        // The reply is opened and the tab switched without idling in between. The read mark must
        // still reach the server, and the posts list must not take in the replies response.
        row(hf, 0).performClick();
        main.findViewById(R.id.fb1).performClick();
        waitUntil(() -> "Y".equals(server.store.find("forumComments", "id", "504").getString("zt")));
        waitUntil(() -> callsInFlight() == 0);
        assertEquals(Arrays.asList("405", "401", "403"), ids(list(FindPersonalFragment.class, 3)));
    }

    @Test
    public void topicGridShowsTheTopicsPushedIn() {
        // A bare FragmentActivity hosts the topic grid alone, without MainActivity or any request.
        androidx.fragment.app.FragmentActivity a = launch(androidx.fragment.app.FragmentActivity.class);
        com.garderio.beijingaxj.fragment.Find.FindSelectTalkFragment f = new com.garderio.beijingaxj.fragment.Find.FindSelectTalkFragment();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        RecyclerView rv = f.getView().findViewById(R.id.rv);
        // The grid is laid out once before the topics are pushed in.
        waitUntil(() -> !rv.isLayoutRequested());
        List<com.garderio.beijingaxj.entity.HuaTiModel> topics = new ArrayList<>();
        for (String name : Arrays.asList("#安全生产知识", "#应急演练")) {
            com.garderio.beijingaxj.entity.HuaTiModel t = new com.garderio.beijingaxj.entity.HuaTiModel();
            t.setHtmc(name);
            topics.add(t);
        }
        f.setList(topics);
        assertEquals("#应急演练", textIn(rv, 1, R.id.tv_name));
    }

    static <T extends View> T first(View v, Class<T> cls, String text) {
        // Pre-order search that returns the first match. The text is compared only when one is
        // given, which requires cls to be TextView or a subclass.
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = first(((ViewGroup) v).getChildAt(i), cls, text);
            if (t != null) return t;
        }
        return null;
    }

    /** Fills title and body and picks topic i of the first page of the topic pager. */
    static void draft(SubmitFindActivity a, String title, int topic) {
        ((EditText) a.findViewById(R.id.et_title)).setText(title);
        ((EditText) a.findViewById(R.id.text_content)).setText("请大家按时参加，注意签到。");
        ViewPager vp = a.findViewById(R.id.vp_talk);
        waitUntil(() -> vp.getChildCount() > 0);
        // The pager's first child is the first page of topics, and tapping a name picks that
        // topic.
        clickIn((RecyclerView) vp.getChildAt(0), topic, R.id.tv_name);
    }

    JSONObject saved(String title) {
        return server.store.find("forumPosts", "tzmc", title);
    }

    File jpeg(String name) throws Exception {
        // A 40 by 30 bitmap saved as JPEG at quality 80 gives a real image file to pick.
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return f;
    }

    @Test
    public void writeAPostWithTopicVisibilityDeadlineAndImages() throws Exception {
        openFind(TEACHER);
        click(main.findViewById(R.id.iv_ft));
        Intent start = waitStarted();
        assertEquals(SubmitFindActivity.class.getName(), start.getComponent().getClassName());
        SubmitFindActivity a = launch(SubmitFindActivity.class, start);
        // For the teacher, the organisation choice ll_layout3 is hidden; it shows for the admin in
        // the test below.
        assertEquals(View.GONE, a.findViewById(R.id.ll_layout3).getVisibility());
        draft(a, "灭火器月检记录怎么填", 1);
        // The visibility label defaults to 本组织.
        assertEquals("本组织", first(a.findViewById(R.id.ll_layout2), TextView.class, null).getText().toString());
        click(a.findViewById(R.id.ll_layout2));
        // ll_layout5 opens the reply-deadline date dialog. Its month index 0 means January, as the
        // stored xzhfsj check below expects.
        click(a.findViewById(R.id.ll_layout5));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        first(picker, DatePicker.class, null).updateDate(2031, 0, 15);
        click(first(picker, TextView.class, "确定"));
        // Granted up front, so tapping the add tile starts the picker directly instead of asking
        // for permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = a.findViewById(R.id.recycle_image);
        // Row 0 of the image grid is the add tile, and its tap starts the picker for a result.
        click(row(images, 0));
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(jpeg("a.jpg")));
        clip.addItem(new ClipData.Item(Uri.fromFile(jpeg("b.jpg"))));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Two images arrive as ClipData on the pick request, so the grid shows 3 tiles: the two
        // images and the add tile.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        waitUntil(() -> images.getAdapter().getItemCount() == 3);
        click(a.findViewById(R.id.tv_submit));
        waitToast("发帖成功!");
        assertTrue(a.isFinishing());
        JSONObject p = saved("灭火器月检记录怎么填");
        assertEquals("302", p.getString("htid"));
        assertEquals("2", p.getString("tzfl"));
        assertEquals("0", p.getString("hfzt"));
        assertTrue(p.getString("xzhfsj").startsWith("2031-01-15 "));
        // tztp stores the uploaded images' server URLs, comma-separated.
        String[] urls = p.getString("tztp").split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[1].startsWith(server.base() + "/files/"));
        View tab = find(main.getSupportFragmentManager(), FindFragment.class).getView();
        // After posting, the find tab moves to its third page, where the new post heads the user's
        // 4 posts.
        assertEquals(2, ((ViewPager) tab.findViewById(R.id.viewpage)).getCurrentItem());
        assertEquals(p.getString("id"), ids(list(FindPersonalFragment.class, 4)).get(0));
    }

    @Test
    public void tappingThePickedTopicAgainUnpicksIt() {
        loginAs(TEACHER, "teach123");
        SubmitFindActivity a = launch(SubmitFindActivity.class);
        draft(a, "灭火器月检记录怎么填", 1);
        // Tapping the picked topic again clears the choice, so the submit is refused and nothing
        // is saved.
        clickIn((RecyclerView) ((ViewPager) a.findViewById(R.id.vp_talk)).getChildAt(0), 1, R.id.tv_name);
        click(a.findViewById(R.id.tv_submit));
        waitToast("请选择一个话题");
        assertEquals(null, saved("灭火器月检记录怎么填"));
    }

    @Test
    public void anOrgAdminMustPickTheOrganisationFromTheTree() {
        loginAs(ADMIN, "admin123");
        SubmitFindActivity a = launch(SubmitFindActivity.class);
        draft(a, "东城第一培训站五月排班", 0);
        // For the admin, ll_layout3 shows the organisation chooser ll_layout4, which must be used
        // before posting.
        click(a.findViewById(R.id.ll_layout3));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_layout4).getVisibility());
        click(a.findViewById(R.id.tv_submit));
        waitToast("请选择可见组织");
        // The tree's rows are built 2 s after the user's organisations arrive.
        waitUntil(() -> {
            // Advancing the clock 100 ms at a time reaches the tree's 2 s delay. The private
            // zhuList is read by reflection to know when the rows exist.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !((List<?>) ReflectionHelpers.getField(a, "zhuList")).isEmpty();
        });
        click(a.findViewById(R.id.ll_layout4));
        View tree = shadowOf(app).getLatestPopupWindow().getContentView();
        // The first top-level row holds the second-level list rv_2, filled after the row binds.
        RecyclerView level2 = row(tree.findViewById(R.id.rv_recycle), 0).findViewById(R.id.rv_2);
        waitUntil(() -> level2.getAdapter().getItemCount() == 1);
        click(row(level2, 0));
        assertEquals("东城第一培训站", ((TextView) a.findViewById(R.id.tv_kjzz1)).getText().toString());
        click(a.findViewById(R.id.tv_submit));
        waitToast("发帖成功!");
        JSONObject p = saved("东城第一培训站五月排班");
        assertEquals("3", p.getString("tzfl"));
        // The post takes the picked organisation's bmid.
        assertEquals("111", p.getString("bmid"));
        assertEquals("1", p.getString("hfzt"));
        assertEquals("", p.getString("tztp"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // a file that is no image fails to decode
    public void imagesStayAddableAfterAFailedCompressionOrPost() throws Exception {
        loginAs(TEACHER, "teach123");
        SubmitFindActivity a = launch(SubmitFindActivity.class);
        draft(a, "消防演练照片", 0);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView images = a.findViewById(R.id.recycle_image);
        click(row(images, 0));
        // A text file picked as an image makes compression fail.
        File notes = new File(app.getCacheDir(), "notes.txt");
        java.nio.file.Files.write(notes.toPath(), "not an image".getBytes());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        waitToast("图片压缩出错");
        // The progress dialog shown for compressing is dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Makes the next saveTzxx call fail with the message 服务器繁忙, which the screen shows as a
        // toast.
        server.register("mgr.service.forum.TzxxService", "saveTzxx", c -> {
            throw new backend.BackendServer.Fail("服务器繁忙");
        });
        click(a.findViewById(R.id.tv_submit));
        waitToast("服务器繁忙");
        click(row(images, 0));
        // After both failures, the add tile still starts a GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(a).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theOrganisationTreeLoadsOnRetryWithTheChildrenOfEveryParent() {
        // The admin's record gets two organisations, comma-separated, before loginAs reads it.
        server.store.find("users", "USERBM", "900002").put("BMID", "100,110");
        loginAs(ADMIN, "admin123");
        SubmitFindActivity[] launched = new SubmitFindActivity[1];
        // The screen is launched while offline, so its organisation request fails; the wait inside
        // lets that failure finish before the address comes back.
        offline(() -> {
            launched[0] = launch(SubmitFindActivity.class);
            waitUntil(() -> callsInFlight() == 0);
        });
        SubmitFindActivity a = launched[0];
        click(a.findViewById(R.id.ll_layout3));
        click(a.findViewById(R.id.ll_layout4));
        // With no tree data, the first tap shows a toast and asks again. The wait is for the
        // private list1 to fill from that retry.
        waitToast("正在获取组织数据,请稍后再试");
        waitUntil(() -> !((List<?>) ReflectionHelpers.getField(a, "list1")).isEmpty());
        click(a.findViewById(R.id.ll_layout4));
        View tree = shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView level2 = row(tree.findViewById(R.id.rv_recycle), 0).findViewById(R.id.rv_2);
        // 100's children 110 and 120, and 110's child 111
        waitUntil(() -> level2.getAdapter().getItemCount() == 3);
    }

    @Test
    public void commentsAreRefusedOnceTheReplyDeadlineHasPassed() {
        openFind(TEACHER);
        RecyclerView rv = list(FindRecommendFragment.class, 3);
        // Post 402's deadline has passed, so its row shows iv_guoqi. The comment tap is refused
        // locally and opens no dialog.
        assertEquals(View.VISIBLE, row(rv, 1).findViewById(R.id.iv_guoqi).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        clickIn(rv, 1, R.id.ll_comment);
        waitToast("该帖子已过期,禁止评论!");
        assertEquals(before, ShadowDialog.getLatestDialog());
        // 402 closes while the admin's feed still shows it open.
        openFind(ADMIN);
        RecyclerView admin = list(FindRecommendFragment.class, 2);
        assertEquals("402", ids(admin).get(0));
        // The store moves 402's deadline into the past after the admin's feed loaded, so the
        // server refuses the comment and stores nothing.
        server.store.find("forumPosts", "id", "402").put("xzhfsj", "2025-01-01 00:00:00");
        clickIn(admin, 0, R.id.ll_comment);
        comment("下次演练我也报名");
        waitToast("该帖子已超过截止回复时间，不能再评论");
        assertTrue(server.store.where("forumComments", r -> "下次演练我也报名".equals(r.getString("nr"))).isEmpty());
    }

    @Test
    public void postsShowOnlyToTheirVisibility() {
        // A copy of post 404 becomes post 406 in organisation 100, so the visibility rules can be
        // checked on one more post.
        JSONObject inOrg = (JSONObject) server.store.find("forumPosts", "id", "404").clone();
        inOrg.putAll(JSONObject.parseObject("{id:'406',userid:'900001',bmid:'100',bmmc:'市培训总部',tzmc:'总部内部通知'}"));
        server.store.insert("forumPosts", inOrg);
        openFind(null);
        // A guest sees only posts 401 and 403.
        assertEquals(Arrays.asList("401", "403"), ids(list(FindRecommendFragment.class, 2)));
        openFind(TEACHER);
        assertTrue(ids(list(FindRecommendFragment.class, 4)).containsAll(Arrays.asList("405", "406")));
        openFind(ADMIN);
        click(main.findViewById(R.id.tv_grdt0));
        list(FindPersonalFragment.class, 2);
        // Event 3 (the user's details changed) drops the organisation filter.
        EventBus.getDefault().post(new EventCenter<>(3));
        click(main.findViewById(R.id.tv_tj0));
        RecyclerView rv = list(FindRecommendFragment.class, 2);
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        waitUntil(() -> ids(rv).equals(Arrays.asList("402", "401", "403", "405", "404")));
        // Moving the admin to organisation 120 drops post 405 from the refreshed feed.
        server.store.find("users", "USERBM", "900002").put("BMID", "120");
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        waitUntil(() -> ids(rv).equals(Arrays.asList("402", "401", "403", "404")));
    }

    @Test
    public void countersCountEveryUserAndStatesAreEachUsersOwn() {
        openFind(ADMIN);
        RecyclerView rv = list(FindRecommendFragment.class, 2);
        assertEquals("402", ids(rv).get(0));
        assertEquals("1", textIn(rv, 0, R.id.tv_znum));
        // The count of 1 comes from another user's like; dzzt shows this admin has not liked the
        // post.
        assertEquals("N", ((FabuModel) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().get(0)).getDzzt());
        clickIn(rv, 0, R.id.iv_dianzan);
        waitUntil(() -> textIn(rv, 0, R.id.tv_znum).equals("2"));
        clickIn(rv, 0, R.id.iv_dianzan);
        waitUntil(() -> textIn(rv, 0, R.id.tv_znum).equals("1"));
        // The admin's like and unlike leave the teacher's like on 402 in place.
        assertEquals(1, acts("402", "1", "900001").size());
        assertTrue(acts("402", "1", "900002").isEmpty());
    }

    @Test
    public void onlyTheAuthorDeletesAPost() {
        openFind(TEACHER);
        click(main.findViewById(R.id.tv_grdt0));
        RecyclerView rv = list(FindPersonalFragment.class, 3);
        // The list was loaded as the teacher, then the session changes to the admin, so the server
        // refuses the delete and post 405 stays.
        loginAs(ADMIN, "admin123");
        clickIn(rv, 0, R.id.iv_delete);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        waitToast("只能删除自己发布的帖子");
        assertTrue(server.store.find("forumPosts", "id", "405") != null);
    }

    @Test
    public void guestsAreAskedToLogIn() {
        openFind(null);
        click(main.findViewById(R.id.tv_grdt0));
        // A guest tapping the personal page only gets a toast, while the post button iv_ft opens
        // LoginActivity.
        waitToast("请登录后操作！");
        click(main.findViewById(R.id.iv_ft));
        assertEquals(LoginActivity.class.getName(), waitStarted().getComponent().getClassName());
    }

    @Test
    public void searchOpensTheSearchPage() {
        openFind(null);
        click(main.findViewById(R.id.iv_search));
        // iv_search opens the search web page.
        assertEquals("http://203.0.113.10:5500/H5/#/search", webUrl());
    }
}
