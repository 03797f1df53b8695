/*
 * Entry screen the WeChat SDK opens to deliver its answers. Every intent, whether first or
 * repeated, goes through handle, which lets the registered API parse it and call back onReq or
 * onResp on this activity.
 */
package com.garderio.beijingaxj.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garderio.beijingaxj.base.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's answer to sign-in and share requests. A granted sign-in posts its auth code as event 8
 * (LoginActivity); every answer closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when the activity is reused.
        setIntent(intent);
        handle(intent);
    }

    void handle(Intent intent) {
        // An intent the SDK does not accept triggers no callback, so the screen is closed here
        // instead of staying open and empty.
        if (!MyApplication.getInstance().registerWx().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted sign-in is reported. A denied or cancelled sign-in, and any share answer,
        // just closes the screen, so the login screen hears nothing.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventCenter<>(8, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
