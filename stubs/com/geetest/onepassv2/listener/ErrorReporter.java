// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// reports an error of a request to its listener.
package com.geetest.onepassv2.listener;

import com.geetest.onepassv2.bean.OnePassParams;

public class ErrorReporter {
    public static void report(String errorCode, String msg, OnePassParams params) {
        ResultNotifier.notifyError(errorCode, msg, params);
    }
}
