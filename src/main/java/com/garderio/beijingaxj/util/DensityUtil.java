/*
 * Converts pixels to density-independent pixels, rounded to the nearest whole number. At density
 * 3.0, 100 px gives 33.
 */
package com.garderio.beijingaxj.util;

import android.content.Context;

public class DensityUtil {

    /**
     * 像素转dp，四舍五入
     */
    public static int px2dp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
