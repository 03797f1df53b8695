package com.garderio.beijingaxj.alipay;

import android.app.Activity;

import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付. No Alipay SDK is served, so this stands in for the pay task: every order comes back
 * unpaid, reported as the app's payment-failed event 28.
 */
public class MyALipayUtils {

    public void toALiPay(final Activity activity, String orderInfo) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.toast("支付失败");
                EventBus.getDefault().post(new EventCenter<>(28));
            }
        });
    }

    public static class ALiPayBuilder {
        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }
}
