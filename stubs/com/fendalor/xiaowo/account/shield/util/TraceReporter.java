// Stand-in for the China Unicom account-shield SDK (not served): request trace, logcat only.
package com.fendalor.xiaowo.account.shield.util;

import android.util.Log;

public class TraceReporter {
    public static void report(String url) {
        Log.d("AccountShield", "request " + url);
    }
}
