/*
 * Shows the service agreement screen: initLogic sets up the shared bar with a fixed title, and the
 * activity reads no extras and handles no events.
 */
package com.garderio.beijingaxj.activity;

import android.os.Bundle;

import com.garderio.beijingaxj.R;
import com.garderio.beijingaxj.base.BaseActivity;
import com.zds.base.entity.EventCenter;

public class ServiceAgreementActivity extends BaseActivity {

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_agreement);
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
        setTitle("服务协议");
    }
}
