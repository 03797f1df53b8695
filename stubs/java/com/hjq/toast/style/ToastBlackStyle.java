// Stand-in for the hjq Toast library (com.hjq.toast, not served by any registry): only the members this app calls.
package com.hjq.toast.style;

import android.content.Context;

/** White text on a translucent black background. */
public class ToastBlackStyle {

    /**
     * Context ignored; only the colours exist.
     */
    public ToastBlackStyle(Context context) {
    }

    public int getBackgroundColor() {
        return 0xCC000000;
    }

    public int getTextColor() {
        return 0xEEFFFFFF;
    }
}
