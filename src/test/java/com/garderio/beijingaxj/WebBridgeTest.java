/*
 * Tests WebViewActivity and the BaseAndroidJs bridge it registers under the name android. Each
 * test opens an H5 page through the url extra, fetches the bridge from the WebView's shadow and
 * calls it as a page script would. The effects checked are screens, intents, toasts, the
 * clipboard, saved files and the BackendServer's store. Replies to the page are read back as the
 * last URL the WebView loaded, a javascript: call carrying the result as arguments. Pieces with no
 * device behind them come from Proxy: a WebResourceRequest for a main-frame error and an IWXAPI
 * that records sent requests. Permissions are granted on the application's shadow before calls
 * that need them.
 */
package com.garderio.beijingaxj;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.garderio.beijingaxj.activity.ExerciseActivity;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.base.BaseAndroidJs;
import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.fragment.live.huodong.HuoDongYuyueFragment;
import com.garderio.beijingaxj.fragment.live.kechenglive.KeChengShoucangFragment;
import com.garderio.beijingaxj.live.activity.LivePlay1Activity;
import com.garderio.beijingaxj.live.activity.ReplayPlayActivity;
import com.garderio.beijingaxj.live.activity.SpeedPlayActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zds.base.code.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J87-J97: H5 pages in WebViewActivity and each call a page makes on the bridge it was handed. */
public class WebBridgeTest extends AppTest {
    /**
     * H5 is the configured page base, whose paths WebViewActivity loads under server.base(). LIVE
     * is the live id reused across these tests.
     */
    static final String H5 = "http://203.0.113.10:5500/H5/#/", LIVE = "7A3C1E0F9B2D4E68A1B2C3D4E5F60703";

    /** An H5 page, with the extra the app's startWebView passes. */
    private WebViewActivity page(String path) {
        return launch(WebViewActivity.class, new Intent(app, WebViewActivity.class).putExtra("url", H5 + path));
    }

    static WebView view(WebViewActivity web) {
        return web.findViewById(R.id.webview);
    }

    /** The bridge object WebViewActivity handed its page under the name "android". */
    static BaseAndroidJs js(WebViewActivity web) {
        // Yields null if nothing is registered under that name, and the cast then passes null on.
        return (BaseAndroidJs) shadowOf(view(web)).getJavascriptInterface("android");
    }

    private static String lastJs(WebViewActivity web) {
        // Bridge replies are loaded as javascript: URLs, so the last loaded URL is the latest
        // reply.
        return shadowOf(view(web)).getLastLoadedUrl();
    }

    private static void idle() {
        // Runs what is due on the main looper without advancing the clock, for bridge calls that
        // post their work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    /** The user allows storage and the given permissions. */
    private void grantFiles(String... more) {
        // Storage read and write are always granted in addition to the arguments, so grantFiles()
        // with none grants just those two.
        shadowOf(app).grantPermissions(more);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A photo in the app's cache. */
    private File jpeg() throws Exception {
        File f = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A blank 300 x 200 JPEG gives uploads and saves a real, decodable image.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    /** The first fragment of the class anywhere under the manager. */
    private static Fragment frag(FragmentManager fm, Class<? extends Fragment> cls) {
        for (Fragment f : fm.getFragments()) {
            // Searches depth-first through child fragment managers in getFragments order. Returns
            // the first match, or null when none exists.
            Fragment in = cls.isInstance(f) ? f : frag(f.getChildFragmentManager(), cls);
            if (in != null) return in;
        }
        return null;
    }

    @Test
    public void pageLoadsThroughTheSettingWithTitleAndNoNetworkPanel() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.ld));
        WebViewActivity web = launch(WebViewActivity.class, nextStarted());
        WebView v = view(web);
        // The ld entry opens the news path, loaded under server.base().
        assertEquals(server.base() + "/H5/#/news", lastJs(web));
        // The title callback is called directly, as the WebView would call it for a page title.
        shadowOf(v).getWebChromeClient().onReceivedTitle(v, "资讯");
        assertEquals("资讯", ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());

        // A main-frame error hides the WebView and shows ll_no_net. tv_flush hides the panel and
        // reloads exactly once, and tv_finsh closes the page.
        shadowOf(v).getWebViewClient().onReceivedError(v, mainFrame(), null);
        assertEquals(View.GONE, v.getVisibility());
        assertEquals(View.VISIBLE, web.findViewById(R.id.ll_no_net).getVisibility());
        click(web.findViewById(R.id.tv_flush));
        assertEquals(View.GONE, web.findViewById(R.id.ll_no_net).getVisibility());
        assertEquals(1, shadowOf(v).getReloadInvocations());
        click(web.findViewById(R.id.tv_finsh));
        assertTrue(web.isFinishing());
    }

    /** The page itself (main frame) failed to load. */
    private static WebResourceRequest mainFrame() {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class[]{WebResourceRequest.class}, (p, m, a) -> m.getName().equals("isForMainFrame") ? true : null);
    }

    @Test
    public void goHomeAndUserCentreCloseThePageAndSwitchTab() {
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.btn_zhibo));
        WebViewActivity web = page("search");
        // appGoUserCenterk finishes the page and selects btn_address_list on the MainActivity
        // launched first. appGoHome then selects btn_Room and deselects btn_address_list.
        js(web).appGoUserCenterk();
        assertTrue(web.isFinishing());
        assertTrue(main.findViewById(R.id.btn_address_list).isSelected());
        web = page("search");
        js(web).appGoHome();
        assertTrue(web.isFinishing());
        assertTrue(main.findViewById(R.id.btn_Room).isSelected());
        assertFalse(main.findViewById(R.id.btn_address_list).isSelected());
    }

    @Test
    public void toLoginAndLogoutClearTheUser() {
        loginAs("13800000002", "admin123");
        MainActivity main = launch(MainActivity.class);
        WebViewActivity web = page("account_details");
        // appLogout closes only the page and clears the user. appToLogin also finishes
        // MainActivity and starts LoginActivity.
        js(web).appLogout();
        assertTrue(web.isFinishing());
        assertFalse(myApp().checkUser());

        loginAs("13800000002", "admin123");
        web = page("account_details");
        js(web).appToLogin();
        assertEquals(LoginActivity.class.getName(), cls(nextStarted()));
        assertTrue(web.isFinishing() && main.isFinishing());
        assertFalse(myApp().checkUser());
    }

    @Test
    public void organisationUserVersionAndSearchHistory() {
        BaseAndroidJs js = js(page("search"));
        // Before login the organisation id, user id and search history are empty strings. History
        // saved now is still read back after login.
        assertEquals("", js.getAppBmId());
        assertEquals("", js.getUserId());
        assertEquals("", js.searchHistory());
        js.saveSeeRecords("[\"动火作业\",\"有限空间\"]");
        loginAs("13800000002", "admin123");
        launch(MainActivity.class);
        // The test waits for getGouModel to be filled before reading the bridge again, whose
        // organisation id is then 110.
        waitUntil(() -> myApp().getGouModel() != null);
        js = js(page("search"));
        assertEquals("[\"动火作业\",\"有限空间\"]", js.searchHistory());
        assertEquals("110", js.getAppBmId());
        assertEquals("900002", js.getUserId());
        // The manifest's versionName and versionCode.
        assertEquals("v1.0.0", js.appGetVersionName());
        assertEquals("1", js.appGetVersionCode());
    }

    @Test
    public void liveAndReplayOpenThroughMain() {
        loginAs("13800000002", "admin123");
        launch(MainActivity.class);
        BaseAndroidJs js = js(page("live_detail?id=" + LIVE));
        for (String room : new String[]{LIVE, "7A3C1E0F9B2D4E68A1B2C3D4E5F60701"}) {
            // Each room goes through MainActivity, which shows the data-use prompt first.
            // tv_submit confirms, and LivePlay1Activity opens with the room id in its title.
            js.toLiveRoom("{\"id\":\"" + room + "\"}");
            idle();
            // Not on Wi-Fi: MainActivity asks first.
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(texts(d.getWindow().getDecorView()).contains("流量提醒"));
            click(d.findViewById(R.id.tv_submit));
            Intent live = waitStarted();
            assertEquals(LivePlay1Activity.class.getName(), cls(live));
            assertEquals("直播间：" + room, ((TextView) launch(LivePlay1Activity.class, live).findViewById(R.id.tv_title)).getText().toString());
        }

        // A replay takes the same prompt. The started ReplayPlayActivity carries the recordId the
        // server holds for that replay.
        js.toPlayback("{\"id\":\"7A3C1E0F9B2D4E68A1B2C3D4E5F60706\"}");
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        Intent replay = waitStarted();
        assertEquals(ReplayPlayActivity.class.getName(), cls(replay));
        assertEquals("C1D2E3F4A5B6C7DA", replay.getStringExtra("recordId"));
    }

    @Test
    public void favouriteAndSignUpListsReloadWhenThePageSaysSo() {
        loginAs("13800000002", "admin123");
        MainActivity main = launch(MainActivity.class);
        click(main.findViewById(R.id.btn_zhibo));
        click(main.findViewById(R.id.tv_kczb0));
        // Both lists are found through frag, which searches nested fragment managers.
        RecyclerView lives = frag(main.getSupportFragmentManager(), KeChengShoucangFragment.class).getView().findViewById(R.id.zhibo_shoucang_recycle);
        RecyclerView signups = frag(main.getSupportFragmentManager(), HuoDongYuyueFragment.class).getView().findViewById(R.id.yuyue_recycle);
        // One favourite and one sign-up come from the server first.
        waitUntil(() -> lives.getAdapter().getItemCount() == 1 && signups.getAdapter().getItemCount() == 1);

        // The page saved a favourite and a sign-up on the server, then tells the app.
        BaseAndroidJs js = js(page("live_detail?id=" + LIVE));
        server.store.insert("favourites", JSON.parseObject("{\"hdzbid\":\"" + LIVE + "\",\"userid\":\"900002\",\"type\":\"1\",\"lrsj\":\"2026-12-15 10:00:00\"}"));
        // After each store insert, the bridge call makes its list reload, so each grows to two
        // rows.
        js.liveYySc("1");
        waitUntil(() -> lives.getAdapter().getItemCount() == 2);
        server.store.insert("activitySignups", JSON.parseObject("{\"hdid\":\"3001\",\"userid\":\"900002\",\"yysj\":\"2026-12-15 10:00:00\",\"yyzt\":\"1\"}"));
        js.huoDongYySc("2");
        waitUntil(() -> signups.getAdapter().getItemCount() == 2);
    }

    @Test
    public void backUploadImageAndRequestNet() throws Exception {
        loginAs("13800000002", "admin123");
        WebViewActivity web = page("feedback");
        WebView v = view(web);
        shadowOf(v).setCanGoBack(true);
        // With back history, appGoBack goes back once inside the WebView and keeps the page open.
        // Without it, further down, the page finishes.
        js(web).appGoBack();
        idle();
        assertEquals(1, shadowOf(v).getGoBackInvocations());
        assertFalse(web.isFinishing());

        grantFiles(Manifest.permission.CAMERA);
        // uploadImage(2) starts a picker for a result. The result hands back a local JPEG, whose
        // upload is answered as jsUploadImage(2, ...).
        js(web).uploadImage(2);
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(web).getNextStartedActivityForResult();
        shadowOf(web).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg())));
        waitUntil(() -> lastJs(web).startsWith("javascript:jsUploadImage(2,"));
        // "javascript:jsUploadImage(" is 25 characters, and "2," makes 27. substring(27, length -
        // 1) keeps the remaining arguments without the closing parenthesis. Wrapped in brackets
        // they parse as a JSON array whose first element is the file URL.
        String url = JSON.parseArray("[" + lastJs(web).substring(27, lastJs(web).length() - 1) + "]").getString(0);
        assertTrue(url.startsWith(server.base() + "/files/"));

        // requestNet passes serviceName, methodName and requestJson, itself a JSON string, to the
        // server. pageSize 2 makes the answer hold two rows.
        js(web).requestNet("{\"serviceName\":\"mgr.service.management.NewsService\",\"methodName\":\"selectAllNewsByPage\","
                + "\"requestJson\":\"{\\\"pageNumber\\\":1,\\\"pageSize\\\":2}\"}");
        waitUntil(() -> lastJs(web).startsWith("javascript:jsRequestNet("));
        // "javascript:jsRequestNet(" is 24 characters, so substring(24, length - 1) leaves just
        // the argument list.
        String body = JSON.parseArray("[" + lastJs(web).substring(24, lastJs(web).length() - 1) + "]").getString(0);
        assertEquals(2, JSON.parseObject(body).getJSONArray("rows").size());

        shadowOf(v).setCanGoBack(false);
        js(web).appGoBack();
        idle();
        assertTrue(web.isFinishing());
    }

    @Test
    public void practiceAndCourseScreensOpen() {
        loginAs("13800000002", "admin123");
        BaseAndroidJs js = js(page("My_curriculum"));
        js.toPracticeInfo("{\"type\":\"1\",\"kmid\":\"5101\",\"zsmlid\":\"510101\"}");
        assertEquals(ExerciseActivity.class.getName(), cls(nextStarted()));
        js.toKechengInfo("{\"id\":\"2004\",\"num\":\"6\"}");
        Intent course = nextStarted();
        assertEquals(SpeedPlayActivity.class.getName(), cls(course));
        assertEquals("2004", course.getStringExtra("id"));
        assertEquals("6", course.getStringExtra("keshi"));
    }

    @Test
    public void callCopyScanAndShowMessage() {
        grantFiles(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        BaseAndroidJs js = js(page("problem"));
        // appCallPhone opens the dialer with ACTION_DIAL and a tel: URI rather than placing the
        // call.
        js.appCallPhone("010-66668888");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:010-66668888", call.getDataString());
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // appCopyText is checked by its toast. copyText's text is read back from the primary clip.
        js.appCopyText("IXJ2026121400001");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        js.copyText("kefu-01");
        assertEquals("kefu-01", cm.getPrimaryClip().getItemAt(0).getText().toString());
        js.appQRCodeScan();
        idle();
        assertEquals(CaptureActivity.class.getName(), cls(nextStarted()));
        js.appShowMessage("反馈已提交");
        assertEquals("反馈已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveImageAndShareToWeChat() throws Exception {
        // img is the address the server gives for the stored JPEG bytes.
        String img = server.saveFile(Files.readAllBytes(jpeg().toPath()));
        grantFiles();
        BaseAndroidJs js = js(page("activity_detail?id=3001"));
        // A successful save writes a non-empty file into the shared Pictures directory. A missing
        // file shows the failure toast and leaves no dialog showing.
        js.appSaveFile(img);
        waitToast("保存成功");
        assertTrue(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()[0].length() > 0);
        js.appSaveFile(server.base() + "/files/none.jpg");
        waitToast("保存失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // WeChat is not installed here: what it would receive is taken from the app's WeChat API.
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI wx = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class[]{IWXAPI.class}, (p, m, a) -> {
            if (m.getName().equals("sendReq")) sent.add((BaseReq) a[0]);
            // Methods returning boolean report true and int methods 0, so the app goes on as if
            // the send were accepted.
            return m.getReturnType() == boolean.class ? Boolean.TRUE : m.getReturnType() == int.class ? 0 : null;
        });
        // mIWXAPI is replaced by reflection, so share requests land in sent instead of leaving the
        // process.
        Field f = MyApplication.class.getDeclaredField("mIWXAPI");
        f.setAccessible(true);
        f.set(myApp(), wx);
        js.appGetShare("{\"url\":\"" + H5 + "activity_detail?id=3001\",\"title\":\"冬季消防安全知识线上讲座\",\"price\":\"免费\",\"thumb\":\"" + img + "\"}");
        // wx_qun sends to the timeline scene. The message carries the title, the price as
        // description, the page URL and a thumbnail made from img.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wx_qun));
        waitUntil(() -> !sent.isEmpty());
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("冬季消防安全知识线上讲座", req.message.title);
        assertEquals("免费", req.message.description);
        assertEquals(H5 + "activity_detail?id=3001", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertTrue(req.message.thumbData.length > 0);
        // Empty share data is rejected with the data-error toast.
        js.appGetShare("");
        assertEquals("数据异常", ShadowToast.getTextOfLatestToast());
    }
}
