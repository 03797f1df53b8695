// Stand-in for the Alipay SDK's pay task (com.alipay.sdk.app.PayTask), a billing service that can't be
// had here. It answers every order unpaid (resultStatus 6001: the user left the payment); only a test's
// own call to answerPaid makes it answer paid (9000). It keeps each order it was handed.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PayTask {
    private static final List<String> orders = new CopyOnWriteArrayList<>();
    private static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        orders.add(orderInfo);
        // Only resultStatus is set; Alipay's payV2 also returns result and memo, so those keys are
        // absent here.
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        return result;
    }

    /** The orders handed to the pay task so far. */
    public static List<String> orders() {
        return orders;
    }

    /** For tests only: whether the pay task answers paid. */
    public static void answerPaid(boolean answer) {
        paid = answer;
    }
}
