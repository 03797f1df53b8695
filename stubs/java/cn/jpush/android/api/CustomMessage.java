// Stand-in for the JPush Android SDK: cn.jpush.android.api.CustomMessage (a custom push message;
// no push service exists here, see JPushMessageReceiver).
package cn.jpush.android.api;

/**
 * Only extra is kept here; JPush's CustomMessage also carries the message id, title, content and
 * content type.
 */
public class CustomMessage {
    /** The message's extra fields as a JSON string. */
    public String extra;
}
