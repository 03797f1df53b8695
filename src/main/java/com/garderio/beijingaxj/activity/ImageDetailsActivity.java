/*
 * Shows a single image in a zoomable PhotoView. initLogic reads extra "imageUrl" and lets Glide
 * load it into the view; with no such extra the view stays empty. onCreate only defers to the base
 * class.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.zds.base.entity.EventCenter;

public class ImageDetailsActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.image_details_activity);
    }

    @Override
    protected void initLogic() {
        String imageUrl = getIntent().getStringExtra("imageUrl");
        PhotoView photoView = (PhotoView)findViewById(R.id.photo_view);
        if (imageUrl != null) {
            // Glide.with(this) ties the request to this activity's lifecycle, so the load is
            // dropped when the activity is destroyed.
            Glide.with(this).load(imageUrl).into(photoView);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
