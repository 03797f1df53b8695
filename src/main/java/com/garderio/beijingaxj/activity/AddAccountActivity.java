/*
 * Shows the add-account screen: it sets the layout, initialises the bar and title, and ignores
 * both its extras and any incoming events.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.zds.base.entity.EventCenter;

public class AddAccountActivity extends BaseActivity {
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_account);
    }

    @Override
    protected void initLogic() {
        initBar();
        setTitle("添加账户");
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
