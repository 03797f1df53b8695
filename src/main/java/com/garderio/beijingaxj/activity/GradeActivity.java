/*
 * Shows a static page under a fixed title: initContentView inflates the about-us layout, and
 * initLogic sets up the bar and the title, while extras and events are ignored.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.zds.base.entity.EventCenter;

public class GradeActivity extends BaseActivity {


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about_us);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
    @Override
    protected void onEventComing(EventCenter eventCenter) {


    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("等级说明");
    }

}
