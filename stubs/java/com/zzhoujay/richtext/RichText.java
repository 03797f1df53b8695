// Stand-in for the RichText library (com.zzhoujay.richtext, not served by any registry): only the members this app calls.
package com.zzhoujay.richtext;

import android.content.Context;

import java.io.File;

public class RichText {

    /** Creates the directory under the app's cache dir where rich-text images are cached. */
    public static void initCacheDir(Context context) {
        new File(context.getCacheDir(), "richText").mkdirs();
    }
}
