// Stand-in for Banner 1.4.x: com.youth.banner.loader.ImageLoader (the app supplies how a slide's
// image is loaded).
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
