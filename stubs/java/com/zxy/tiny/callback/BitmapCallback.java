// Stand-in for the Tiny image compression library (com.zxy.tiny, not served by any registry): only the members this app calls.
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void callback(boolean isSuccess, Bitmap bitmap, Throwable t);
}
