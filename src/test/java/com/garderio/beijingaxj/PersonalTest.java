/*
 * Drives the Personal tab of MainActivity and the screens its rows open, and checks each result
 * against the views and against the rows kept in the server's store. Each test reaches the tab
 * through personalTab, optionally after loginAs, then clicks a row. It either checks the Intent
 * that nextStarted returns or launches that Intent to go one screen deeper. Profile edits reach
 * the server and local Storage only after their requests finish, so those checks wait with
 * waitUntil or waitToast, while plain navigation is asserted at once.
 */
package com.garderio.beijingaxj;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.beijingaxj.activity.CardActivity;
import com.garderio.beijingaxj.activity.JIfenExpLainActivity;
import com.garderio.beijingaxj.activity.JifenActivity;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.MyYyzCardActivity;
import com.garderio.beijingaxj.activity.PersonalInfoActivity;
import com.garderio.beijingaxj.activity.SettingsActivity;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.base.Storage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J68-J73 and the header of the Personal tab (MainActivity tab 4). */
public class PersonalTest extends AppTest {

    /** MainActivity with the Personal tab (4) shown. */
    View personalTab() {
        // Each call launches a new MainActivity, so the header is read from whatever login state
        // holds at that moment.
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.btn_setting));
        // get(4) assumes the fragment manager lists the tab fragments in tab order; a change in
        // tab count or order makes this return another page's view.
        return main.getSupportFragmentManager().getFragments().get(4).getView();
    }

    JSONObject user(String code) {
        // Reads the user row whose USERBM equals code, so assertions see what the server stored
        // rather than what a screen shows.
        return server.store.find("users", "USERBM", code);
    }

    static String text(View root, int id) {
        // Unchecked cast: the id must name a TextView or a subclass such as EditText under root,
        // otherwise this throws instead of failing an assertion.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searches the whole decor view, so ids in the toolbar are found as well as those in the
        // content area.
        return text(a.getWindow().getDecorView(), id);
    }

    static void assertStarted(Class<?> cls, Intent intent) {
        // Only the component class name is compared, so extras are not checked here; an implicit
        // Intent has no component and makes this throw a NullPointerException.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** Types into the edit dialog the row opened and confirms. */
    static Dialog edit(String value) {
        // Takes the most recent dialog, so it must follow the click that opened it; a second call
        // reuses the same dialog when the first value was rejected and the dialog stayed open.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.ed_content)).setText(value);
        click(d.findViewById(R.id.tv_confirm));
        // Returned so a caller can check that a rejected value left the dialog showing.
        return d;
    }

    @Test
    public void headerBeforeAndAfterLogin() {
        View guest = personalTab();
        assertEquals("未登录", text(guest, R.id.tv_name));
        assertEquals("游客", text(guest, R.id.tv_identity));
        // personalTab is called again after login to get a MainActivity whose header is filled
        // from the logged-in user.
        loginAs("13800000001", "teach123");
        View tab = personalTab();
        assertEquals("王老师", text(tab, R.id.tv_name));
        assertEquals("教师", text(tab, R.id.tv_identity));
        ImageView lv = tab.findViewById(R.id.iv_lv);
        assertEquals(View.VISIBLE, lv.getVisibility());
        // getCreatedFromResId shows which resource the badge drawable came from; lv33 is the one
        // expected for this account.
        assertEquals(R.mipmap.lv33, shadowOf(lv.getDrawable()).getCreatedFromResId());

        click(tab.findViewById(R.id.rl_sz));
        // The Intent the settings row started is launched as a real activity so its logout button
        // can be pressed.
        SettingsActivity settings = launch(SettingsActivity.class, nextStarted());
        click(settings.findViewById(R.id.tv_logout));
        // Logout asks for confirmation first; only confirming clears the login.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // tab is the view from before logout, so this waits for that same tab to refresh itself;
        // its identity text now differs from the guest text seen at the start of the test.
        waitUntil(() -> "请先登录".equals(text(tab, R.id.tv_identity)));
        assertEquals("未登录", text(tab, R.id.tv_name));
        // The badge captured while logged in is hidden after logout, not just emptied.
        assertEquals(View.GONE, lv.getVisibility());
    }

    @Test
    public void editProfileAvatarNicknameRealNameId() throws Exception {
        loginAs("13800000001", "teach123");
        View tab = personalTab();
        click(tab.findViewById(R.id.iv_head));
        Intent open = nextStarted();
        assertStarted(PersonalInfoActivity.class, open);
        PersonalInfoActivity info = launch(PersonalInfoActivity.class, open);

        click(info.findViewById(R.id.tv_update));
        // The update row requests a runtime permission first; granting it is what leads to the
        // GET_CONTENT picker being started for a result.
        answerPermissions(true);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // A real 64x48 JPEG is written to the cache dir so the upload has an image it can decode
        // and compress.
        File jpeg = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Replies to the exact picker Intent that was started, with RESULT_OK and the file Uri, so
        // the activity's result handler treats it as a picked image.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
        // First wait: the server holds a non-empty TX; second wait: local Storage has caught up
        // with that same value.
        waitUntil(() -> !user("900001").getString("TX").isEmpty());
        waitUntil(() -> user("900001").getString("TX").equals(Storage.GetUserInfo().getTX()));

        click(info.findViewById(R.id.tv_name));
        edit("王小明");
        waitUntil(() -> "王小明".equals(user("900001").getString("MC")));
        // The tab view from before the edit shows the new nickname without being relaunched.
        waitUntil(() -> "王小明".equals(text(tab, R.id.tv_name)));
        assertEquals("王小明", text(info, R.id.tv_name));

        click(info.findViewById(R.id.rl_zsxm));
        edit("王建华");
        // Once the success toast shows, ZSXM and the zsxm label can be read without a wait.
        waitToast("修改成功!");
        assertEquals("王建华", user("900001").getString("ZSXM"));
        assertEquals("王建华", text(info, R.id.zsxm));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // a file that is no image fails to decode
    public void anAvatarThatCannotBeReadEndsTheLoading() throws Exception {
        // Launches PersonalInfoActivity directly; the picker flow is the same as in the edit test
        // but the file is not an image.
        loginAs("13800000001", "teach123");
        PersonalInfoActivity info = launch(PersonalInfoActivity.class);
        click(info.findViewById(R.id.tv_update));
        answerPermissions(true);
        File notes = new File(app.getCacheDir(), "notes.txt");
        // The file exists and is readable; only its content cannot be decoded.
        java.nio.file.Files.write(notes.toPath(), "not an image".getBytes());
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        waitToast("图片压缩出错");
        // After the compression error, the last dialog shown during the upload must be dismissed
        // so the screen is not left blocked.
        org.junit.Assert.assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void idNumberCheckedBeforeSending() {
        // This account starts with an empty ZJHM, which the assertion after the rejected number
        // relies on.
        loginAs("13800000002", "admin123");
        View tab = personalTab();
        click(tab.findViewById(R.id.tv_name));
        PersonalInfoActivity info = launch(PersonalInfoActivity.class, nextStarted());
        click(info.findViewById(R.id.rl_sfhm));
        // An empty value is refused locally with a toast; d is kept to check that the dialog stays
        // open across refused values.
        Dialog d = edit("");
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        edit("110101199003070012");
        // This 18-character value is refused by the app's own check; the dialog stays open and
        // ZJHM on the server is still empty, so nothing was sent.
        assertEquals("身份证号码不正确", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        assertEquals("", user("900002").getString("ZJHM"));
        // The same dialog then accepts a value ending in X, which ends up both on the server and
        // in Storage.
        edit("11010119900307002X");
        waitToast("修改成功!");
        assertEquals("11010119900307002X", user("900002").getString("ZJHM"));
        assertEquals("11010119900307002X", Storage.GetUserInfo().getZJHM());
    }

    @Test
    public void growthHistoryPagesAndBadgeExplains() {
        loginAs("13800000001", "teach123");
        View tab = personalTab();
        click(tab.findViewById(R.id.iv_lv));
        JifenActivity a = launch(JifenActivity.class, nextStarted());
        RecyclerView rv = a.findViewById(R.id.iv_recycle);
        // The first page holds 10 rows, and the total growth value is shown once they load.
        waitUntil(() -> rv.getAdapter().getItemCount() == 10);
        assertEquals("成长值:260", text(a, R.id.tv_jf));
        SmartRefreshLayout smart = a.findViewById(R.id.smart);
        // Each autoLoadmore asks for the next page: the second page adds 2 rows for 12, the third
        // finds none, shows the no-more toast and leaves the count at 12.
        smart.autoLoadmore();
        waitUntil(() -> rv.getAdapter().getItemCount() == 12);
        smart.autoLoadmore();
        waitToast("无更多数据");
        assertEquals(12, rv.getAdapter().getItemCount());

        click(a.findViewById(R.id.ic_cyzy));
        // waitStarted is used rather than nextStarted, so a start that comes some time after the
        // click is still caught.
        Intent fwb = waitStarted();
        assertEquals(FuWenBenActivity.class.getName(), fwb.getComponent().getClassName());
        JIfenExpLainActivity text = launch(FuWenBenActivity.class, fwb);
        assertTrue(text(text, R.id.textview).contains("LV6"));
    }

    @Test
    public void growthRowOpensExplanation() {
        loginAs("13800000001", "teach123");
        // JifenActivity is launched without the tab; the first row holder exists only once the
        // list has loaded and been laid out.
        JifenActivity a = launch(JifenActivity.class);
        RecyclerView rv = a.findViewById(R.id.iv_recycle);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(0) != null);
        click(rv.findViewHolderForAdapterPosition(0).itemView);
        Intent open = nextStarted();
        assertStarted(JIfenExpLainActivity.class, open);
        JIfenExpLainActivity e = launch(JIfenExpLainActivity.class, open);
        assertEquals("成长值说明", text(e, R.id.toolbar_title));
        assertTrue(text(e, R.id.textview).startsWith("成长值是学员"));
    }

    @Test
    public void studyCardEntries() {
        loginAs("13800000001", "teach123");
        View tab = personalTab();
        // Both card rows start native activities, unlike the rows in rowsOpenTheirPages that all
        // go to WebViewActivity.
        click(tab.findViewById(R.id.rl_xxkj));
        assertStarted(CardActivity.class, nextStarted());
        click(tab.findViewById(R.id.rl_jixujiaoyu));
        assertStarted(MyYyzCardActivity.class, nextStarted());
    }

    @Test
    public void rowsOpenTheirPages() {
        loginAs("13800000001", "teach123");
        View tab = personalTab();
        // rows and pages are parallel arrays: rows[i] must open WebViewActivity with the H5 base
        // followed by pages[i] in the url extra, so rl_yhfwxy gives a url ending SLA?type=1.
        int[] rows = {R.id.rl_zhmx, R.id.rl_wddd, R.id.rl_cjwt, R.id.rl_gywm, R.id.rl_gkkcls, R.id.rl_yhfwxy, R.id.rl_yjfk, R.id.Privacy};
        String[] pages = {"account_details", "orderList", "problem", "about_us", "My_curriculum", "SLA?type=1", "feedback", "Privacy?type=1"};
        for (int i = 0; i < rows.length; i++) {
            click(tab.findViewById(rows[i]));
            Intent page = nextStarted();
            assertStarted(WebViewActivity.class, page);
            assertEquals("http://203.0.113.10:5500/H5/#/" + pages[i], page.getStringExtra("url"));
        }
    }

    @Test
    public void callCustomerService() {
        // Needs no login; ACTION_DIAL only opens the dialer with the number as tel: data and
        // places no call.
        View tab = personalTab();
        click(tab.findViewById(R.id.lxkf));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getData().toString());
    }

    @Test
    public void notLoggedInRowsSendToLogin() {
        View tab = personalTab();
        // For a guest each of these rows starts LoginActivity instead of its page; nextStarted is
        // consumed once per click so every row's own start is checked.
        for (int id : new int[]{R.id.iv_head, R.id.iv_lv, R.id.rl_jixujiaoyu, R.id.rl_zhmx, R.id.rl_wddd, R.id.rl_yjfk}) {
            click(tab.findViewById(id));
            assertStarted(LoginActivity.class, nextStarted());
        }
        // rl_xxkj is the exception and opens CardActivity even for a guest.
        click(tab.findViewById(R.id.rl_xxkj));
        assertStarted(CardActivity.class, nextStarted());
    }
}
