// Stand-in for the JPush Android SDK: cn.jpush.android.api.NotificationMessage (no push service
// exists here; the app only logs it).
package cn.jpush.android.api;

/**
 * Empty here; JPush's NotificationMessage carries the notification's title, content and extras.
 */
public class NotificationMessage {
}
