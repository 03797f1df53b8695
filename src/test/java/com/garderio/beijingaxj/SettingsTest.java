/*
 * Checks the settings screen of a logged-in user, with each test logging in through settings()
 * before launch. Actions are driven by clicks. Results are checked in three places: what the
 * screen shows or toasts, what the fake server's store holds, and what Storage keeps on the
 * device. Network-backed steps are awaited with waitToast or waitUntil before any assertion.
 * Screens the settings page opens are caught with nextStarted and launched by hand.
 */
package com.garderio.beijingaxj;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.garderio.beijingaxj.activity.ChangePhoneActivity;
import com.garderio.beijingaxj.activity.ForgetActivity;
import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.SettingsActivity;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.http.ApiClient;
import com.garderio.beijingaxj.http.AppConfig;
import com.garderio.beijingaxj.http.ResultListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J74-J80: the settings screen of a logged-in user. */
public class SettingsTest extends AppTest {

    /**
     * Tests that change the server's user record must do so before calling this, so the login
     * picks up the change.
     */
    SettingsActivity settings() {
        loginAs("13800000001", "teach123");
        return launch(SettingsActivity.class);
    }

    @Test
    public void changePhone() {
        SettingsActivity s = settings();
        click(s.findViewById(R.id.rl_ghsjh));
        Intent next = nextStarted();
        assertEquals(ChangePhoneActivity.class.getName(), next.getComponent().getClassName());
        ChangePhoneActivity a = launch(ChangePhoneActivity.class, next);
        ((EditText) a.findViewById(R.id.et_mobile)).setText("13900000222");
        click(a.findViewById(R.id.tv_get_code));
        waitToast("获取成功");
        // The verification code is read back from the fake server's sms records for the new
        // number, so the test works whatever code is generated.
        List<JSONObject> sent = server.store.where("sms", m -> "13900000222".equals(m.getString("sjhm")));
        ((EditText) a.findViewById(R.id.et_account)).setText(sent.get(0).getString("code"));
        click(a.findViewById(R.id.tv_sure));
        waitToast("手机号修改成功");
        // The new number must reach both the server's user record and the locally stored user.
        assertEquals("13900000222", server.store.find("users", "USERBM", "900001").getString("SJHM"));
        assertEquals("13900000222", Storage.GetUserInfo().getSJHM());
        assertTrue(a.isFinishing());
    }

    @Test
    public void changePasswordOpensForgetAsChange() {
        SettingsActivity s = settings();
        click(s.findViewById(R.id.rl_xgmm));
        Intent next = nextStarted();
        // Tag 1 opens ForgetActivity in its change-password mode, shown by the 修改密码 heading.
        assertEquals("1", next.getStringExtra("tag"));
        ForgetActivity f = launch(ForgetActivity.class, next);
        assertEquals("修改密码", ((TextView) f.findViewById(R.id.tv_tag)).getText().toString());
    }

    @Test
    public void wifiReminderToggles() {
        // The stored value is read first so the test holds whatever the default is: one click
        // flips it, a second restores it.
        boolean before = Storage.getWIFIPlay();
        SettingsActivity s = settings();
        click(s.findViewById(R.id.iv_kg));
        assertEquals(!before, Storage.getWIFIPlay());
        click(s.findViewById(R.id.iv_kg));
        assertEquals(before, Storage.getWIFIPlay());
    }

    @Test
    public void clearCache() throws Exception {
        // 2048 bytes shows as 2.00KB, the size divided by 1024 with two decimals; clearing must
        // delete the file and show 0.00KB.
        File f = new File(app.getFilesDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        SettingsActivity s = settings();
        TextView size = s.findViewById(R.id.tv_huancun);
        assertEquals("2.00KB", size.getText().toString());
        click(s.findViewById(R.id.rl_qlhc));
        waitToast("清理完成");
        assertEquals("0.00KB", size.getText().toString());
        assertFalse(f.exists());
    }

    @Test
    public void unbindWeChat() {
        JSONObject user = server.store.find("users", "USERBM", "900001");
        // Marking the server user as bound to WeChat before login makes the WeChat row visible
        // while the QQ row stays gone.
        user.put("WXZT", "Y");
        user.put("wxOpenid", "wx-open-9");
        SettingsActivity s = settings();
        View row = s.findViewById(R.id.rl_wxbd);
        assertEquals(View.VISIBLE, row.getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.rl_qqbd).getVisibility());
        click(row);
        waitToast("解绑成功");
        // Unbinding hides the row, sets WXZT to N and clears the openid on the server, and updates
        // the stored user.
        assertEquals(View.GONE, row.getVisibility());
        assertEquals("N", user.getString("WXZT"));
        assertNull(user.getString("wxOpenid"));
        assertEquals("N", Storage.GetUserInfo().getWXZT());
    }

    @Test
    public void updateCheckBothWays() {
        SettingsActivity s = settings();
        click(s.findViewById(R.id.rl_jcgx));
        // With no version record the check reports the app is current; inserting one makes the
        // next check show the update dialog.
        waitToast("当前已是最新版本");
        JSONObject v = new JSONObject();
        v.put("appKey", "YOUR_APP_KEY");
        v.put("updateCode", "1.1.0");
        v.put("isForceUpdate", "N");
        // The update URL points to a file saved on the fake server, so a later download has real
        // content.
        v.put("updateUrl", server.saveFile("APK".getBytes()));
        v.put("updateDescription", "修复若干问题");
        server.store.insert("versions", v);
        click(s.findViewById(R.id.rl_jcgx));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog d = ShadowDialog.getLatestDialog();
        String shown = texts(d.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发现新版本（1.1.0）") && shown.contains("修复若干问题"));
        click(d.findViewById(R.id.tv_continue));
        assertFalse(d.isShowing());

        click(s.findViewById(R.id.rl_jcgx));
        // The previous dialog may still be the latest one, so the wait asks for a different,
        // showing dialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // Denying storage permission leads to a tip dialog whose negative button, button2, gives
        // the 请打开存储权限 toast.
        answerPermissions(false);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(texts(tip.getWindow().getDecorView()).contains("当前应用缺少必要权限"));
        click(tip.findViewById(android.R.id.button2));
        assertEquals("请打开存储权限", ShadowToast.getTextOfLatestToast());

        click(s.findViewById(R.id.rl_jcgx));
        waitUntil(() -> ShadowDialog.getLatestDialog() != tip && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        // The third attempt goes through the granted path, and the helper checks the download with
        // no extra step to run.
        assertGrantedUpdateDownloads(() -> { });
    }

    @Test
    public void logout() {
        SettingsActivity s = settings();
        click(s.findViewById(R.id.tv_logout));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("确定要退出登录吗？"));
        click(d.findViewById(R.id.tv_confirm));
        // The login screen start is awaited rather than read at once, and the local user must be
        // gone.
        Intent next = waitStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(Storage.GetUserInfo());
        // the server's session is over too
        String[] refusal = new String[1];
        // A call made after logout must be refused by the server with the login-required message.
        ApiClient.requestNetPost(app, AppConfig.mobileServlet, "", params("wx.service.user.userInfoService", "liftSjhm",
                "{\"type\":\"1\"}"), "", new ResultListener() {
            @Override
            public void onSuccess(String data, String msg) {
                refusal[0] = "";
            }

            @Override
            public void onFailure(String msg) {
                refusal[0] = msg;
            }
        });
        waitUntil(() -> refusal[0] != null);
        assertEquals("请登录后操作！", refusal[0]);
    }
}
