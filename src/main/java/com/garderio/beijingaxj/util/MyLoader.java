/*
 * Adapts the banner's image-loading hook to GlideUtils.loadImgYj, passing each path as text with
 * the corner radius fixed at construction.
 */
package com.garderio.beijingaxj.util;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.zds.base.ImageLoad.GlideUtils;

/**
 * Banner image loader: each slide's url with rounded corners of the given radius.
 */
public class MyLoader extends ImageLoader {

    private int radius;

    public MyLoader(int radius) {
        this.radius = radius;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // String.valueOf turns a null path into the text "null" instead of throwing.
        GlideUtils.loadImgYj(String.valueOf(path), imageView, radius);
    }
}
