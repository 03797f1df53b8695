// Stand-in for the com.zds.base library (the app's private base module, not served by any registry): only the members this app calls.
package com.zds.base.Toast;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zds.base.util.Utils;

public class ToastUtil {

    /** Shows msg in a short Toast on the main thread, from any thread. */
    public static void toast(final String msg) {
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Utils.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
