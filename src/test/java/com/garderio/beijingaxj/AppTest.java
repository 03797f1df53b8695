/*
 * Provides the base for Robolectric tests that run the app against a local BackendServer. Each
 * test starts its own server and points the app.server system property at it. Unless a subclass
 * turns consented off, each test also stores the first_show preference and runs the application's
 * onCreate. Helpers launch activities, click views and drain the main looper, because network
 * replies are delivered there. waitUntil polls by idling that looper. Teardown waits until the
 * OkHttp dispatcher has no running calls before stopping the server, so a late reply cannot land
 * in the next test.
 */
package com.garderio.beijingaxj;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garderio.beijingaxj.base.MyApplication;
import com.garderio.beijingaxj.base.Storage;
import com.garderio.beijingaxj.entity.UserInfo;
import com.zds.base.util.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: a fresh backend stand-in per test with the app pointed at it (the
 * setting app.server), an app started as after consent, and small ways to drive screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Created fresh in every test, so store changes one test makes are not seen by another.
     */
    protected BackendServer server;
    protected Application app;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        // The property is set before the application's onCreate below runs, and offline swaps it
        // only for the length of one step.
        System.setProperty("app.server", server.base());
        app = RuntimeEnvironment.getApplication();
        // The preference is written first and onCreate is then called directly, so the
        // application's start-up code runs with it already set.
        if (consented()) {
            Preference.saveBoolPreferences(app, "first_show", true);
            app.onCreate();
        }
    }

    /**
     * Lets this test's calls in flight answer within it, then forgets the EventBus subscribers of its
     * screens, which no test destroys.
     */
    @After
    public void stopBackend() throws Exception {
        // A reply still on its way when the server stops would fail or arrive during the next
        // test, so teardown first lets every running call finish.
        waitUntil(() -> callsInFlight() == 0);
        // Drains the callbacks those last replies posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // Unbinds only when a download service was bound, as tests that call hostDownloadService
        // do, so the connection does not carry into the next test.
        if (com.liulishuo.filedownloader.FileDownloader.getImpl().isServiceConnected())
            com.liulishuo.filedownloader.FileDownloader.getImpl().unBindService();
        // Clearing the static defaultInstance makes the next EventBus.getDefault build a new bus.
        // Otherwise screens of this test that were never destroyed would still receive the next
        // test's events.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** The app's backend calls not answered yet. */
    protected static int callsInFlight() {
        // Reads ApiClient's private static client by reflection. runningCallsCount covers only
        // calls being executed, not ones still queued in the dispatcher.
        return ((okhttp3.OkHttpClient) org.robolectric.util.ReflectionHelpers.getStaticField(
                com.garderio.beijingaxj.http.ApiClient.class, "client")).dispatcher().runningCallsCount();
    }

    /** Runs step while the network is down: the setting points the app at a closed port. */
    protected void offline(Runnable step) {
        // Nothing listens on port 1 of the loopback address, so every request made during step
        // fails to connect. The step must wait for its own failures inside itself: calls made
        // after the property is restored reach the real server again.
        System.setProperty("app.server", "http://127.0.0.1:1");
        step.run();
        System.setProperty("app.server", server.base());
    }

    /** Whether the app starts as after the consent dialog (a later start). */
    protected boolean consented() {
        // Subclasses return false to start the app as on a first launch, in which case
        // startBackend skips the preference and onCreate.
        return true;
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    protected static void waitUntil(BooleanSupplier done) {
        // The looper is idled before each check, so a condition that already holds returns without
        // sleeping. Otherwise it tries 1000 times with 10 ms sleeps, at least about 10 s, before
        // failing with "timed out".
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup drives the activity through create, start, resume and visible; the idle that
        // follows runs whatever those callbacks posted.
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /**
     * Each call removes the intent it returns from the shadow's queue of started activities, so an
     * intent is seen only once.
     */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the next activity the app starts. */
    protected Intent waitStarted() {
        // A one-element array lets the lambda hand back the intent it consumed, since a lambda
        // cannot assign a local variable.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = nextStarted()) != null);
        return next[0];
    }

    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers the system's permission request that grantor's PermissionActivity makes, as a user
     * would: grants or denies what it asks for.
     */
    protected void answerPermissions(boolean grant) {
        // The screen under test must have started grantor's PermissionActivity before anything
        // else, or the assertion fails.
        Intent i = waitStarted();
        org.junit.Assert.assertEquals(com.github.dfqin.grantor.PermissionActivity.class.getName(), i.getComponent().getClassName());
        Activity p = launch(com.github.dfqin.grantor.PermissionActivity.class, i);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest r = shadowOf(p).getLastRequestedPermission();
        // Launching PermissionActivity makes it start the system request. That intent is consumed
        // here, so a later waitStarted returns the app's next screen instead.
        org.junit.Assert.assertEquals(android.content.pm.PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        // Permissions are granted on the application before the result is delivered, so checks
        // made while handling the result already see them.
        if (grant) shadowOf(app).grantPermissions(r.requestedPermissions);
        int[] results = new int[r.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        p.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Does the host's part for FileDownloader: runs its download service and hands its binder to the
     * app. The service's process would have its own message flow; in this one process the app's
     * receiver is put back on the shared one.
     */
    protected void hostDownloadService() {
        // Registers the service's binder for bindService on this component, so FileDownloader's
        // bind is answered in-process.
        Class<com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService> cls =
                com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, cls),
                Robolectric.setupService(cls).onBind(new Intent(app, cls)));
        // Must be in place before a download starts, or the download's messages would not reach
        // the app.
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
    }

    /**
     * Grants the storage request of an update (BaseActivity, BaseFragment): its notification shows,
     * the APK downloads into the app's own folder (the download's messages come after a short delay,
     * in which the user may leave), the installer opens and the notification goes.
     */
    protected void assertGrantedUpdateDownloads(Runnable meanwhile) {
        // The service is hosted before the permission is answered, because granting it is what
        // starts the download.
        hostDownloadService();
        answerPermissions(true);
        meanwhile.run();
        android.app.NotificationManager nm = (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // The update notification is posted with id 1 and titled 下载更新.
        org.junit.Assert.assertEquals("下载更新", shadowOf(nm).getNotification(1).extras.getString(android.app.Notification.EXTRA_TITLE));
        Intent[] install = new Intent[1];
        waitUntil(() -> {
            // Plain idle runs only messages already due. Advancing the clock 50 ms each round also
            // runs the download's delayed messages.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return (install[0] = nextStarted()) != null;
        });
        org.junit.Assert.assertEquals("application/vnd.android.package-archive", install[0].getType());
        org.junit.Assert.assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
        // The APK lands under tmpdir1 in the app's external files folder.
        org.junit.Assert.assertTrue(new java.io.File(app.getExternalFilesDir(null), "tmpdir1/.apk").exists());
    }

    protected static void waitToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** The visible texts under a view, one per line. */
    protected static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is GONE or INVISIBLE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // EditText and Button are TextViews too, so their text is collected. An empty text still
        // adds a line break, so an empty title gives "\n", one character long.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    /** Logs in through the stand-in's session and stores the user, as the login screen does. */
    protected UserInfo loginAs(String phone, String password) {
        UserInfo[] user = new UserInfo[1];
        // Sends validateMm with the phone and password put into requestJson under YHM and MM. The
        // reply's data is parsed into UserInfo and stored the way the login screen does.
        com.garderio.beijingaxj.http.ApiClient.requestNetPost(app, com.garderio.beijingaxj.http.AppConfig.mobileServlet, "",
                params("portal.login.loginService", "validateMm", "{\"YHM\":\"" + phone + "\",\"MM\":\"" + password + "\"}"),
                "userInfo", new com.garderio.beijingaxj.http.ResultListener() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        user[0] = com.zds.base.json.FastJsonUtil.getObject(data, UserInfo.class);
                        Storage.saveUsersInfo(user[0]);
                    }

                    @Override
                    public void onFailure(String msg) {
                        fail(msg);
                    }
                });
        // Returns only once onSuccess has run, so the stored user is in place for whatever the
        // caller launches next.
        waitUntil(() -> user[0] != null);
        return user[0];
    }

    /**
     * Builds the three keys every ApiClient request in these tests carries: the service name, the
     * method name and the JSON body as a string.
     */
    protected static java.util.HashMap<String, Object> params(String service, String method, String json) {
        java.util.HashMap<String, Object> p = new java.util.HashMap<>();
        p.put("serviceName", service);
        p.put("methodName", method);
        p.put("requestJson", json);
        return p;
    }

    protected static MyApplication myApp() {
        return MyApplication.getInstance();
    }
}
