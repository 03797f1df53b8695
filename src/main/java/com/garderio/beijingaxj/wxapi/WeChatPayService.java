/*
 * Copies the prepay fields one for one into a PayReq and sends it through the app's registered
 * WeChat API. Calling pay again with the same data sends the same request again.
 */
package com.garderio.beijingaxj.wxapi;

import android.content.Context;

import com.garderio.beijingaxj.base.MyApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付: sends the prepay parameters to WeChat. The result comes back to WXPayEntryActivity.
 */
public class WeChatPayService {

    private WXPay mWXPay;

    public WeChatPayService(Context context, WXPay wxPay) {
        // Only the WXPay is kept. pay() reads it at call time, so it must be non-null by then and
        // any change made to it before then is what gets sent.
        this.mWXPay = wxPay;
    }

    public void pay() {
        PayReq req = new PayReq();
        req.appId = mWXPay.getAppid();
        req.partnerId = mWXPay.getPartnerid();
        req.prepayId = mWXPay.getPrepayid();
        req.packageValue = mWXPay.getPackageValue();
        req.nonceStr = mWXPay.getNoncestr();
        req.timeStamp = mWXPay.getTimestamp();
        req.sign = mWXPay.getSign();
        // When WeChat cannot take the request (not installed) no result will come back, so the
        // payment is reported failed here.
        if (!MyApplication.getInstance().registerWx().sendReq(req)) {
            // This is the same event 28 that a failed or cancelled answer produces in
            // WXPayEntryActivity.
            EventBus.getDefault().post(new EventCenter<>(28));
        }
    }
}
