// Stand-in for the Alipay SDK's PayTask (not served): there is no Alipay here, so a payment is never
// made. payV2 answers "6001" (not paid) unless a test installed a Payer with setPayer, whose answer
// is passed on (a test uses it to report an order paid to the backend stand-in and answer "9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Answers a payment in place of Alipay: the order string in, the result status out. */
    public interface Payer {
        String pay(String orderInfo);
    }

    private static volatile Payer payer;

    public PayTask(Activity activity) {
    }

    /** Installs (or with null, removes) what answers payments. */
    public static void setPayer(Payer answer) {
        payer = answer;
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Payer current = payer;
        String status = current == null ? "6001" : current.pay(orderInfo);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
