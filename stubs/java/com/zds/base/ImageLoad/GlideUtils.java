// Stand-in for the com.zds.base library (the app's private base module, not served by any registry): only the members this app calls.
package com.zds.base.ImageLoad;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Image loading through Glide. */
public class GlideUtils {

    /** Rounded corners ("yj"): the image is cropped to the view and its corners rounded by radius dp (0: square). */
    public static void loadImgYj(String url, ImageView imageView, int radius) {
        Glide.with(imageView).load(url).apply(rounded(imageView, radius)).into(imageView);
    }

    /** As above, with placeholder shown while loading and when the load fails. */
    public static void loadImgYj(String url, ImageView imageView, int radius, int placeholder) {
        Glide.with(imageView).load(url)
                .apply(rounded(imageView, radius).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** A round image (avatars), with placeholder while loading and on failure. */
    public static void loadImageViewLodingCi(String url, ImageView imageView, int placeholder) {
        loadCircle(url, imageView, placeholder);
    }

    public static void loadCircle(String url, ImageView imageView, int placeholder) {
        Glide.with(imageView).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    /** Loads url keeping both the source and the resized image in the disk cache. */
    public static void loadImageViewCache(String url, ImageView imageView) {
        Glide.with(imageView).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    @SuppressWarnings("unchecked")
    private static RequestOptions rounded(ImageView imageView, int radiusDp) {
        int radius = (int) (radiusDp * imageView.getResources().getDisplayMetrics().density);
        return radius > 0 ? new RequestOptions().transform(new CenterCrop(), new RoundedCorners(radius))
                : new RequestOptions().transform(new CenterCrop());
    }
}
