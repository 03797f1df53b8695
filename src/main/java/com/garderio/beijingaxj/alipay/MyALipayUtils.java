/*
 * Runs one Alipay payment per call. A new thread hands the order string to PayTask.payV2 and waits
 * for its result map, then switches to the activity's UI thread to toast and post the outcome on
 * EventBus. ALiPayBuilder only creates a fresh instance.
 */
package com.garderio.beijingaxj.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.zds.base.Toast.ToastUtil;
import com.zds.base.entity.EventCenter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付. Hands the order to Alipay's pay task off the main thread; back on it, a paid order
 * (resultStatus 9000) is reported as event 0 without data, anything else as the toast 支付失败 and
 * the app's payment-failed event 28.
 */
public class MyALipayUtils {

    public void toALiPay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment UI returns, which is why it runs on this worker
                // thread; true asks the SDK to show its loading indicator.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The constant is compared against the value, so a missing resultStatus
                        // also falls through to the failure branch.
                        if ("9000".equals(result.get("resultStatus"))) {
                            EventBus.getDefault().post(new EventCenter<>(0));
                        } else {
                            ToastUtil.toast("支付失败");
                            EventBus.getDefault().post(new EventCenter<>(28));
                        }
                    }
                });
            }
        }).start();
    }

    public static class ALiPayBuilder {
        public MyALipayUtils build() {
            return new MyALipayUtils();
        }
    }
}
