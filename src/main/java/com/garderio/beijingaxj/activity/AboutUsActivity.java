/*
 * Shows the static About Us screen. Its BaseActivity overrides inflate activity_about_us and set
 * up the bar and the title. Bundle extras and incoming EventCenter events are ignored.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.zds.base.entity.EventCenter;

public class AboutUsActivity extends BaseActivity {

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("关于我们");
    }

}
