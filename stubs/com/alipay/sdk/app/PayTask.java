/*
 * Plain stand-in for the Alipay SDK's PayTask (com.alipay.sdk, not served; a payment service): no payment is made,
 * so payV2 answers unpaid (resultStatus 6001, cancelled by the user). Only a test's own call to answerPaidOnce()
 * makes the next payment answer paid (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidOnce;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers paid. */
    public static void answerPaidOnce() {
        paidOnce = true;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        boolean paid = paidOnce;
        paidOnce = false;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
