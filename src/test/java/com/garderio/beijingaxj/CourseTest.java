/*
 * Tests the course screen SpeedPlayActivity against the courses, likes, favourites, comments and
 * orders in the server's store. Each test mostly logs in through AppTest.loginAs, opens a course
 * by id, taps its views and waits for toasts and texts. course() returns only after the title and
 * chapter list have loaded. Afterwards the store's tables are read back through rows() to check
 * what each action wrote or left unchanged.
 */
package com.garderio.beijingaxj;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.PayStateActivity;
import com.garderio.beijingaxj.activity.WxAliPayActivity;
import com.garderio.beijingaxj.fragment.TikuFragment;
import com.garderio.beijingaxj.live.activity.SpeedPlayActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The course screen (SpeedPlayActivity) the course lists open: info, chapters, play, likes, favourites, comments, purchase. */
public class CourseTest extends AppTest {

    private SpeedPlayActivity course(String id) {
        SpeedPlayActivity a = launch(SpeedPlayActivity.class, new Intent(app, SpeedPlayActivity.class).putExtra("id", id));
        // texts gives "\n" for an empty title, so a length above 1 means the course info has
        // arrived. A chapter count above 0 means the chapter list has arrived too.
        waitUntil(() -> texts(a.findViewById(R.id.tv_title)).length() > 1 && ((RecyclerView) a.findViewById(R.id.recycle)).getAdapter().getItemCount() > 0);
        return a;
    }

    private String text(SpeedPlayActivity a, int id) {
        // Trimming drops the line break texts adds after each text, so a single label compares as
        // just its words.
        return texts(a.findViewById(id)).trim();
    }

    /** The course list on the main screen's question bank tab. */
    private RecyclerView courseList() {
        MainActivity main = launch(MainActivity.class);
        // btn_conversation switches MainActivity to the question bank tab. The list is then looked
        // up in whichever attached fragment is a TikuFragment, and null is returned if there is
        // none.
        click(main.findViewById(R.id.btn_conversation));
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof TikuFragment) return f.getView().findViewById(R.id.kecheng_list_recycle);
        return null;
    }

    private List<JSONObject> rows(String table, String kcid) {
        // Calling equals on kcid means rows whose kcid field is missing or null simply do not
        // match.
        return server.store.where(table, r -> kcid.equals(r.getString("kcid")));
    }

    @Test
    public void courseFromCourseListShowsInfoAndPlaysChapter() {
        loginAs("13800000002", "admin123");
        RecyclerView rv = courseList();
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // The first course of the list must start the course screen with id 2007 and the lesson
        // count 2 as string extras.
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent i = waitStarted();
        assertEquals("2007", i.getStringExtra("id"));
        assertEquals("2", i.getStringExtra("keshi"));

        SpeedPlayActivity a = launch(SpeedPlayActivity.class, i);
        RecyclerView chapters = a.findViewById(R.id.recycle);
        waitUntil(() -> chapters.getAdapter().getItemCount() == 2 && texts(a.findViewById(R.id.tv_title)).length() > 1);
        // The decor view's texts in order: title, lesson count, duration, viewers, the three tabs
        // with the comment count, then the first chapter's name and length.
        assertTrue(texts(a.getWindow().getDecorView()).contains("现场急救技能\n共2课时\n39分钟\n431人观看\n目录\n简介\n评论(0)\n心肺复苏\n17分钟"));
        // This course is not charged, so the purchase bar stays hidden and chapters play at once.
        assertFalse(a.findViewById(R.id.ll_gm_layout).getVisibility() == View.VISIBLE);
        click(chapters.findViewHolderForAdapterPosition(0).itemView);
        // Tapping a chapter puts a VideoView first into rel_con and hides the tv_jiaozi play
        // prompt.
        assertTrue(((ViewGroup) a.findViewById(R.id.rel_con)).getChildAt(0) instanceof VideoView);
        assertFalse(a.findViewById(R.id.tv_jiaozi).getVisibility() == View.VISIBLE);
        // tv_2 switches to the introduction, shown in infolayout.
        click(a.findViewById(R.id.tv_2));
        assertTrue(text(a, R.id.infolayout).contains("心肺复苏、止血包扎与AED使用。"));
    }

    @Test
    public void courseListAsksForAFailedPageAgain() {
        // Ten published courses with no bmid are added, so the list gets a full first page. The
        // list holds 15 only once the second page has also arrived.
        for (int i = 0; i < 10; i++)
            server.store.insert("courses", JSONObject.parseObject("{courseName:'班组安全课" + i + "',bmid:'',sffb:'1',lrsj:'2026-11-0" + i + " 09:00:00'}"));
        loginAs("13800000002", "admin123");
        RecyclerView rv = courseList();
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        com.scwang.smartrefresh.layout.SmartRefreshLayout smart = (com.scwang.smartrefresh.layout.SmartRefreshLayout) rv.getParent();
        // Load-more runs while the server is unreachable. The failure toast is awaited inside the
        // step, before the real address comes back.
        offline(() -> {
            smart.autoLoadmore();
            waitToast("网络连接失败，请稍后重试");
        });
        // autoLoadmore returns true only if the layout starts another load. That shows the failed
        // page did not end paging, and this second request reaches the server.
        assertTrue(smart.autoLoadmore());
        waitUntil(() -> rv.getAdapter().getItemCount() == 15);
    }

    /** A second tap takes the user's like (favourite) back; the counts come from the store. */
    @Test
    public void likeAndFavouriteToggle() {
        loginAs("13800000002", "admin123");
        SpeedPlayActivity a = course("2002");
        // tv_dz likes and tv_sc favourites. Each label shows the state and the store's count, for
        // example "已点赞(1)" after the first like.
        click(a.findViewById(R.id.tv_dz));
        waitToast("点赞成功");
        waitUntil(() -> text(a, R.id.tv_dz).equals("已点赞(1)"));
        // The like row carries the user id of the account loginAs signed in with.
        assertEquals("900002", rows("courseLikes", "2002").get(0).getString("userid"));
        click(a.findViewById(R.id.tv_sc));
        waitToast("收藏成功");
        waitUntil(() -> text(a, R.id.tv_sc).equals("已收藏(1)"));
        click(a.findViewById(R.id.tv_dz));
        waitToast("已取消点赞");
        waitUntil(() -> text(a, R.id.tv_dz).equals("点赞(0)"));
        assertTrue(rows("courseLikes", "2002").isEmpty());
        // Taking back the like removed only the like row; the favourite row stays.
        assertEquals(1, rows("courseCollects", "2002").size());
    }

    @Test
    public void commentsListedAndStored() {
        loginAs("13800000002", "admin123");
        SpeedPlayActivity a = course("2002");
        // tv_3 shows comments in the same recycle list the chapters used, so its count switches to
        // the course's 2 comments.
        click(a.findViewById(R.id.tv_3));
        RecyclerView rv = a.findViewById(R.id.recycle);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(texts(rv).startsWith("王老师\n暂无\n建议结合单位实际组织一次演练。"));
        EditText ed = a.findViewById(R.id.ed_pl);
        // With an empty field, sending only shows a toast and makes no request, so the latest
        // toast can be checked at once without waiting.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ed.setText("灭火器演示很直观");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitToast("评论成功");
        // After a successful send, both the list and the tab label show 3 comments.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3 && text(a, R.id.tv_3).equals("评论(3)"));
        assertTrue(texts(rv).contains("李主任\n暂无\n灭火器演示很直观"));
        List<JSONObject> talks = rows("courseTalks", "2002");
        // The new comment is the last row in the table and carries the logged-in user's id.
        assertEquals("900002", talks.get(talks.size() - 1).getString("userid"));
    }

    /** A charged course does not play until bought; buying makes an unpaid order and the payment screen answers unpaid. */
    @Test
    public void purchaseReachesPaymentUnpaid() {
        loginAs("13800000002", "admin123");
        SpeedPlayActivity a = course("2004");
        // Course 2004 is charged, so the purchase bar shows the price 68 next to the original
        // price.
        assertTrue(a.findViewById(R.id.ll_gm_layout).getVisibility() == View.VISIBLE);
        assertEquals("68", text(a, R.id.tv_price));
        assertEquals("¥98", text(a, R.id.tv_yj_price));
        // Trying to play before buying is refused locally with a toast.
        click(a.findViewById(R.id.tv_jiaozi));
        assertEquals("请先购买该课程", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_gm));
        Intent pay = waitStarted();
        assertEquals(WxAliPayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen gets the new order's id as an extra. The order found by that id
        // belongs to this user and refers to the course through glid.
        JSONObject order = server.store.find("orders", "id", pay.getStringExtra("orderId"));
        assertEquals("900002", order.getString("userCode"));
        assertEquals("2004", order.getString("glid"));

        WxAliPayActivity p = launch(WxAliPayActivity.class, pay);
        // texts adds a line break, so the price shows as "68.0\n" once the order details have
        // loaded.
        waitUntil(() -> texts(p.findViewById(R.id.tv_price)).equals("68.0\n"));
        click(p.findViewById(R.id.tv_click));
        Intent state = waitStarted();
        assertEquals(PayStateActivity.class.getName(), state.getComponent().getClassName());
        // With no payment made, the payment screen opens PayStateActivity with type "2", and the
        // order's payStatus stays "0".
        assertEquals("2", state.getStringExtra("type"));
        assertEquals("0", order.getString("payStatus"));
    }

    /** Logged out: the course still shows, but liking, commenting and buying ask for login and store nothing. */
    @Test
    public void notLoggedIn() {
        // No loginAs here, so the course opens as a guest.
        SpeedPlayActivity a = course("2004");
        assertEquals("点赞(0)", text(a, R.id.tv_dz));
        click(a.findViewById(R.id.tv_dz));
        waitToast("请登录后操作！");
        // showedToast matches any toast shown earlier in the test, so the list is cleared before
        // waiting for the same text again.
        ShadowToast.reset();
        click(a.findViewById(R.id.tv_gm));
        waitToast("请登录后操作！");
        ShadowToast.reset();
        click(a.findViewById(R.id.tv_3));
        EditText ed = a.findViewById(R.id.ed_pl);
        ed.setText("好");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitToast("请登录后操作！");
        assertTrue(rows("courseLikes", "2004").isEmpty());
        assertTrue(rows("courseTalks", "2004").isEmpty());
        // orders still holds its 2 rows, so buying as a guest created none.
        assertEquals(2, server.store.table("orders").size());
    }
}
