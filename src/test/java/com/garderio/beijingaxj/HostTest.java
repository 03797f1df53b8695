/*
 * Robolectric tests of app parts that run with no screen: push broadcasts turned into EventBus
 * events, the StatusBarReceiver service that shows a player notification and forwards its buttons,
 * the DButil database, the GPSLocation listener, and the welcome screen's consent flow. Each test
 * registers this instance on the default EventBus before it runs and unregisters it after, and
 * every posted EventCenter is collected in events, so assertions read codes and data in posting
 * order. Broadcasts and delayed steps are delivered by idling the main looper explicitly.
 */
package com.garderio.beijingaxj;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.activity.WelcomeActoivity;
import com.garderio.beijingaxj.gps.GPSLocation;
import com.garderio.beijingaxj.gps.GPSLocationListener;
import com.garderio.beijingaxj.gps.GPSProviderStatus;
import com.garderio.beijingaxj.receiver.StatusBarReceiver;
import com.garderio.beijingaxj.receiver.XService;
import com.garderio.beijingaxj.util.DButil;
import com.zds.base.entity.EventCenter;
import com.zds.base.util.Preference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the host starts with no screen: JPush broadcasts, the player's notification service, the local DB, GPS; and the legacy entry (J3). */
public class HostTest extends AppTest {
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    public final List<EventCenter> events = new ArrayList<>();

    /**
     * Under EventBus's default thread mode the handler runs on the posting thread during post(),
     * so events is filled before the posting call returns.
     */
    @Subscribe
    public void on(EventCenter e) {
        events.add(e);
    }

    @Before
    public void listen() {
        // Unregistering in the @After step keeps the default bus from holding earlier test
        // instances and adding later events to their lists.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private void push(String extra) {
        // The category is the app's package, so the app's push receiver matches the intent; the
        // message text is fixed and only the extra changes per test.
        Intent msg = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.MESSAGE", "节目更新").putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(msg);
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void jpushCustomMessageIsPostedAndLogged() {
        push("{\"type\":1,\"release_program_main_id\":\"88\"}");
        // Type 1 yields exactly one event, code -1, whose data is the release_program_main_id
        // value as a string.
        assertEquals(1, events.size());
        assertEquals(-1, events.get(0).getEventCode());
        assertEquals("88", events.get(0).getData());
        assertTrue(ShadowLog.getLogsForTag("JPushInterface").stream()
                .anyMatch(l -> l.msg.equals("[MyReceiver] 接收到推送下来的自定义消息: 节目更新")));
        // Checks that the app resolves this bind action to XService, with no service started.
        Intent bind = new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName());
        assertEquals(XService.class.getName(), app.getPackageManager().resolveService(bind, 0).serviceInfo.name);
    }

    @Test
    public void jpushTypesWithoutPayloadAndBadMessagesPostNothingElse() {
        push("{\"type\":2}");
        // Type 2 posts one event with no data; every later message adds nothing, so the count
        // stays 1.
        assertEquals(1, events.size());
        assertNull(events.get(0).getData());
        push("{\"type\":3}");          // its key sound_value is missing
        push("{\"type\":9}");
        push("{\"kind\":1}");
        push("");
        push(null);
        assertEquals(1, events.size());
    }

    private String title(Notification n) {
        // The notification's RemoteViews are inflated into a real view, since the title exists
        // only in that layout.
        View v = n.contentView.apply(app, null);
        return ((TextView) v.findViewById(R.id.tv_title)).getText().toString();
    }

    private Notification notification() {
        // Id 100 is the notification the service shows; this returns null once it is cancelled.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100);
    }

    @Test
    public void playerNotificationShowsTitleAndSendsPlayAndPause() {
        Intent start = new Intent(app, StatusBarReceiver.class).putExtra("title", "第一章 用电安全").putExtra("type", "1");
        // Each startCommand gets a larger start id, as Android would give to successive starts.
        ServiceController<StatusBarReceiver> service = Robolectric.buildService(StatusBarReceiver.class, start).create().startCommand(0, 1);
        assertEquals("第一章 用电安全", title(notification()));
        // Replaying the notification's content intent as a new command posts code 14 carrying the
        // type given at start.
        service.withIntent(shadowOf(notification().contentIntent).getSavedIntent()).startCommand(0, 2);
        assertEquals(14, events.get(0).getEventCode());
        assertEquals("1", events.get(0).getData());
        // A broadcast with action "2" switches the shown buttons, hiding play; pause stays
        // clickable.
        app.sendBroadcast(new Intent("2"));
        shadowOf(Looper.getMainLooper()).idle();
        View shown = notification().contentView.apply(app, null);
        assertEquals(View.GONE, shown.findViewById(R.id.iv_play).getVisibility());
        shown.findViewById(R.id.iv_pause).performClick();
        // Clicking pause starts the service again; that captured intent is fed back as command 3
        // and posts data "2".
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        assertEquals("2", events.get(1).getData());
        app.sendBroadcast(new Intent("3"));
        shadowOf(Looper.getMainLooper()).idle();
        // Action "3" removes the notification, so id 100 is gone.
        assertNull(notification());
    }

    @Test
    public void playerTypePicksTheEventAndNoTitleOpensMain() {
        Intent start = new Intent(app, StatusBarReceiver.class).putExtra("type", "2");
        ServiceController<StatusBarReceiver> service = Robolectric.buildService(StatusBarReceiver.class, start).create().startCommand(0, 1);
        // With no title extra, the placeholder title is shown, and the notification's tap starts
        // MainActivity.
        assertEquals("暂无标题", title(notification()));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        service.withIntent(new Intent(app, StatusBarReceiver.class).putExtra("data", "1")).startCommand(0, 2);
        service.withIntent(new Intent(app, StatusBarReceiver.class).putExtra("type", "3").putExtra("data", "2")).startCommand(0, 3);
        service.withIntent(new Intent(app, StatusBarReceiver.class).putExtra("type", "4").putExtra("data", "1")).startCommand(0, 4);
        // Trace: with the service started as type 2, the data-only command posts code 16 with "1",
        // type 3 posts 15 with "2", and type 4 posts nothing, so two events remain.
        assertEquals(2, events.size());
        assertEquals(16, events.get(0).getEventCode());
        assertEquals("1", events.get(0).getData());
        assertEquals(15, events.get(1).getEventCode());
        assertEquals("2", events.get(1).getData());
    }

    @Test
    public void dbSavesLogsAndWarnings() {
        // An empty log table gives null here rather than an empty list.
        assertNull(DButil.getInstance().getLogList());
        DButil.getInstance().saveLog("open", "1");
        DButil.getInstance().saveWarning("门未关");
        assertEquals(1, DButil.getInstance().getLogList().size());
        assertEquals(1, DButil.getInstance().getWaringList().size());
        // Reads the raw table to check the stored columns; try-with-resources closes the cursor
        // even when an assertion fails.
        try (Cursor c = DButil.getInstance().getDbLogManager().execQuery("SELECT command, data FROM command")) {
            c.moveToFirst();
            assertEquals("open", c.getString(0));
            assertEquals("1", c.getString(1));
        } catch (Exception e) {
            // Wrapped because execQuery declares a checked exception the test does not declare.
            throw new AssertionError(e);
        }
    }

    @Test
    public void gpsReportsLocationAndProviderStatus() {
        List<Object> seen = new ArrayList<>();
        GPSLocation gps = new GPSLocation(new GPSLocationListener() {
            public void UpdateLocation(Location location) {
                seen.add(location.getLatitude());
            }

            // Ignored, so only locations and GPS provider switches reach the list.
            public void UpdateStatus(String provider, int status, Bundle extras) {
            }

            public void UpdateGPSProviderStatus(int gpsStatus) {
                seen.add(gpsStatus);
            }
        });
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        // The permission is granted first; without it requesting updates would fail.
        lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gps, Looper.getMainLooper());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        shadowOf(lm).simulateLocation(here);
        // Disabling then enabling gives GPS_DISABLED then GPS_ENABLED after the location's
        // latitude.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(Looper.getMainLooper()).idle();
        gps.onStatusChanged(LocationManager.GPS_PROVIDER, LocationProvider.TEMPORARILY_UNAVAILABLE, null);
        // A null location records nothing, so the expected list holds exactly four entries.
        gps.onLocationChanged((Location) null);
        assertEquals(java.util.Arrays.asList(39.9, GPSProviderStatus.GPS_DISABLED, GPSProviderStatus.GPS_ENABLED,
                GPSProviderStatus.GPS_TEMPORARILY_UNAVAILABLE), seen);
    }

    @Test
    public void welcomeAsksConsentUntilAgreedThenOpensMain() {
        // false makes the welcome screen ask for consent.
        Preference.saveBoolPreferences(app, "first_show", false);
        WelcomeActoivity first = launch(WelcomeActoivity.class);
        // Advancing main-looper time by 2600 ms runs the welcome screen's delayed step that shows
        // the dialog or opens Main.
        ShadowLooper.idleMainLooper(2600, TimeUnit.MILLISECONDS);
        // Declining finishes the screen and starts nothing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cell));
        assertTrue(first.isFinishing());
        assertNull(nextStarted());
        launch(WelcomeActoivity.class);
        ShadowLooper.idleMainLooper(2600, TimeUnit.MILLISECONDS);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("《隐私政策》"));
        click(d.findViewById(R.id.tv_sure));
        // Agreeing stores first_show as true and opens MainActivity.
        assertTrue(Preference.getBoolPreferences(app, "first_show", false));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Once consent is stored, no dialog appears: the screen opens Main after the delay and
        // finishes.
        WelcomeActoivity again = launch(WelcomeActoivity.class);
        ShadowLooper.idleMainLooper(2600, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void leavingTheWelcomeScreenEarlyOpensNothing() {
        org.robolectric.android.controller.ActivityController<WelcomeActoivity> c = Robolectric.buildActivity(WelcomeActoivity.class).setup();
        // Back is pressed and the screen destroyed before the delay passes.
        c.get().onBackPressed();
        c.pause().stop().destroy();
        ShadowLooper.idleMainLooper(2600, TimeUnit.MILLISECONDS);
        // Even after the delay elapses, no activity is started for the closed screen.
        assertNull(nextStarted());
    }
}
