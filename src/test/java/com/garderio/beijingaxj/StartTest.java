/*
 * Tests the splash flow with consented() returning false, so a first start shows the consent
 * dialog. splash checks that the launch intent targets SplashActivity, launches it and idles 2600
 * ms of looper time. Each test then inspects the latest dialog, the first_show preference or the
 * next started intent. Later-start tests save first_show as true and rerun app.onCreate, so
 * start-up runs with the flag already set.
 */
package com.garderio.beijingaxj;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.webkit.WebView;
import android.widget.TextView;

import com.garderio.beijingaxj.activity.LoginActivity;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.SplashActivity;
import com.garderio.beijingaxj.activity.WebViewActivity;
import com.garderio.beijingaxj.view.MyClickText;
import com.zds.base.util.Preference;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1, J2: the launcher screen, the consent dialog on a first start, the session check on a later one. */
public class StartTest extends AppTest {
    /**
     * These tests need the first-start consent dialog, so this override returns false.
     */
    @Override
    protected boolean consented() {
        return false;
    }

    private SplashActivity splash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity a = launch(SplashActivity.class, launch);
        // Idling 2600 ms of main-looper time lets delayed posts run before callers read dialogs or
        // started activities.
        ShadowLooper.idleMainLooper(2600, java.util.concurrent.TimeUnit.MILLISECONDS);
        return a;
    }

    @Test
    public void firstStartAgreeRunsSetUpAndOpensLogin() {
        splash();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(texts(d.getWindow().getDecorView()).contains("《用户协议》"));
        // Before agreeing, getHomeInfo is still null. tv_sure must store first_show as true, set
        // the home info and start LoginActivity.
        assertEquals(null, myApp().getHomeInfo());
        click(d.findViewById(R.id.tv_sure));
        assertTrue(Preference.getBoolPreferences(app, "first_show", false));
        assertNotNull(myApp().getHomeInfo());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void firstStartDisagreeCloses() {
        SplashActivity a = splash();
        // Tapping tv_cell finishes the splash, and first_show stays unset, read through its false
        // default.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cell));
        assertTrue(a.isFinishing());
        assertTrue(!Preference.getBoolPreferences(app, "first_show", false));
    }

    @Test
    public void agreementLinkOpensItsPageThroughTheSetting() {
        splash();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text_content);
        Spanned s = (Spanned) text.getText();
        MyClickText[] links = s.getSpans(0, s.length(), MyClickText.class);
        // links[1] is the second clickable span in the consent text. Its extra keeps the
        // configured address, while WebViewActivity loads the same path under server.base().
        links[1].onClick(text);
        Intent page = nextStarted();
        assertEquals("http://203.0.113.10:5500/H5/#/Privacy?type=1", page.getStringExtra("url"));
        WebViewActivity web = launch(WebViewActivity.class, page);
        WebView view = web.findViewById(R.id.webview);
        assertEquals(server.base() + "/H5/#/Privacy?type=1", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void leavingDuringTheSplashOpensNothingAfter() {
        Preference.saveBoolPreferences(app, "first_show", true);
        app.onCreate();
        org.robolectric.android.controller.ActivityController<SplashActivity> c = org.robolectric.Robolectric.buildActivity(SplashActivity.class).setup();
        // Back press, then pause, stop and destroy, all before the 2600 ms idle. Delayed
        // navigation must not fire once the splash is gone, so nothing is started.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(null, nextStarted());
    }

    @Test
    public void laterStartOpensMainWithStoredUserElseLogin() {
        Preference.saveBoolPreferences(app, "first_show", true);
        app.onCreate();
        // With no stored user the splash leads to login. After loginAs stores one, a second splash
        // opens MainActivity, and that intent must also launch cleanly.
        splash();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginAs("13800000002", "admin123");
        splash();
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        launch(MainActivity.class, main);
    }
}
