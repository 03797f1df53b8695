// Stand-in for the hjq Toast library (com.hjq.toast, not served by any registry): only the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastBlackStyle;

/** Shows short Toasts on the main thread, from any thread, in the style given to initStyle. */
public class ToastUtils {
    private static Application application;
    private static ToastBlackStyle style;

    public static void init(Application app) {
        application = app;
    }

    public static void initStyle(ToastBlackStyle toastStyle) {
        style = toastStyle;
    }

    public static void show(final CharSequence text) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
                View view = toast.getView();
                // On Android 11+ (target SDK 30+) a text Toast has no view, so no style applies;
                // the hjq library draws its own styled view.
                if (style != null && view != null) {
                    view.setBackgroundColor(style.getBackgroundColor());
                    TextView message = view.findViewById(android.R.id.message);
                    if (message != null) {
                        message.setTextColor(style.getTextColor());
                    }
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
