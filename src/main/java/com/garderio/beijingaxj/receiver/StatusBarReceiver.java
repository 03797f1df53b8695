/*
 * Keeps a custom notification with id 100 on screen, showing a title and play and pause buttons,
 * and turns taps on those buttons into EventBus events. onCreate registers the inner
 * ScreenReceiver for actions "1", "2" and "3" and builds the notification, whose button
 * PendingIntents start this same service with a "data" extra. onStartCommand stores any title and
 * type extras in MyApplication, refreshes the title and, when data is present, posts an
 * EventCenter whose code depends on the stored type. The RemoteViews, builder and manager fields
 * are shared by these paths, and each change appears only after notify is called again with id
 * 100.
 */
package com.garderio.beijingaxj.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.activity.MainActivity;
import com.garderio.beijingaxj.base.MyApplication;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;

public class StatusBarReceiver extends Service {
    RemoteViews remoteViews;
    NotificationCompat.Builder notification;
    NotificationManagerCompat notificationManager;
    ScreenReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("1");
        filter.addAction("2");
        filter.addAction("3");
        registerReceiver(receiver, filter);
        showNotificationCompat();
    }

    private void showNotificationCompat() {
        String channelId = createNotificationChannel("my_channel_ID", "my_channel_NAME", NotificationManager.IMPORTANCE_MIN);
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_notificaiton);
        //播放
        Intent intent1 = new Intent(this, StatusBarReceiver.class);
        intent1.putExtra("data", "1");
        // Request codes 1 and 2 keep the two PendingIntents apart. Intents that differ only in
        // their extras would otherwise share one PendingIntent, and FLAG_UPDATE_CURRENT would
        // overwrite the first data value.
        PendingIntent play = PendingIntent.getService(this, 1, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
        //暂停
        Intent intent2 = new Intent(this, StatusBarReceiver.class);
        intent2.putExtra("data", "2");
        PendingIntent pause = PendingIntent.getService(this, 2, intent2, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.iv_play, play);
        remoteViews.setOnClickPendingIntent(R.id.iv_pause, pause);
        notification = new NotificationCompat.Builder(this, channelId);
        notification.setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE);
        // Tapping the notification body sends the same intent as the play button.
        notification.setContentIntent(play);
        notification.setContent(remoteViews);
        notification.setSmallIcon(R.mipmap.ic_launcher);
        notification.setPriority(NotificationCompat.PRIORITY_HIGH);
        notification.setAutoCancel(false);
        notificationManager = NotificationManagerCompat.from(this);
        // The fixed id 100 lets every later notify replace this notification instead of adding
        // another.
        notificationManager.notify(100, notification.build());
    }

    private String createNotificationChannel(String id, String name, int importance) {
        // Notification channels exist only from Android O, so older versions create none and pass
        // a null channel id to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            notificationManager.createNotificationChannel(channel);
            return id;
        } else {
            return null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart can deliver a null intent; the notification is then left as it
        // is.
        if (intent == null) {
            return START_STICKY;
        }

        // Any non-null title extra ends up stored, replacing a null or different stored value;
        // without one, the stored title is kept.
        if (intent.getStringExtra("title") != null) {
            if (MyApplication.getInstance().getTitle() == null) {
                MyApplication.getInstance().setTitle(intent.getStringExtra("title"));
            } else if (!MyApplication.getInstance().getTitle().equals(intent.getStringExtra("title"))) {
                MyApplication.getInstance().setTitle(intent.getStringExtra("title"));
            }
        }

        if (intent.getStringExtra("type") != null) {
            if (MyApplication.getInstance().getType() == null) {
                MyApplication.getInstance().setType(intent.getStringExtra("type"));
            } else if (intent.getStringExtra("type") != null) {
                if (!MyApplication.getInstance().getType().equals(intent.getStringExtra("type"))) {
                    MyApplication.getInstance().setType(intent.getStringExtra("type"));
                }
            }
        }
        // With no stored title, the placeholder is set, MainActivity is opened and all
        // notifications are cancelled; the notify below then posts id 100 again with the
        // placeholder.
        if (MyApplication.getInstance().getTitle() == null || MyApplication.getInstance().getTitle().equals("")) {
            remoteViews.setTextViewText(R.id.tv_title, "暂无标题");
            Intent intent2 = new Intent(this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent2);
            notificationManager.cancelAll();
        } else {
            remoteViews.setTextViewText(R.id.tv_title, MyApplication.getInstance().getTitle());
        }

        notificationManager.notify(100, notification.build());

        String data = intent.getStringExtra("data");
        // A start without a data extra stops here, after the title has been refreshed.
        if (data == null) {
            return START_STICKY;
        }
        // The stored type chooses the event code (type "1" gives 14, "2" gives 16, "3" gives 15),
        // and data "1" sends payload "1" while any other data sends "2". E.g. type "3" with the
        // pause tap posts EventCenter(15, "2"), and any other type posts nothing.
        if ("1".equals(MyApplication.getInstance().getType())) {
            if (data.equals("1")) {
                EventBus.getDefault().post(new EventCenter(14, "1"));
            } else {
                EventBus.getDefault().post(new EventCenter(14, "2"));
            }
        }
        if ("2".equals(MyApplication.getInstance().getType())) {
            if (data.equals("1")) {
                EventBus.getDefault().post(new EventCenter(16, "1"));
            } else {
                EventBus.getDefault().post(new EventCenter(16, "2"));
            }
        }
        if ("3".equals(MyApplication.getInstance().getType())) {
            if (data.equals("1")) {
                EventBus.getDefault().post(new EventCenter(15, "1"));
            } else {
                EventBus.getDefault().post(new EventCenter(15, "2"));
            }
        }
        return START_STICKY;
    }


    /**
     * Non-static, so it can reach the outer service's notification fields; it reacts to the
     * broadcast actions registered in onCreate.
     */
    public class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            // Action "1" shows the play button and hides pause, action "2" does the reverse, and
            // each re-notifies so the change appears.
            if ("1".equals(action)) {
                remoteViews.setViewVisibility(R.id.iv_pause, View.GONE);
                remoteViews.setViewVisibility(R.id.iv_play, View.VISIBLE);
                notificationManager.notify(100, notification.build());
            }
            if ("2".equals(action)) {
                remoteViews.setViewVisibility(R.id.iv_pause, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.iv_play, View.GONE);
                notificationManager.notify(100, notification.build());
            }
            if ("3".equals(action)) {
                // Action "3" cancels id 100 and then every other notification posted by this app.
                if (notificationManager != null) {
                    notificationManager.cancel(100);
                    notificationManager.cancelAll();
                }

            }
        }
    }
}
