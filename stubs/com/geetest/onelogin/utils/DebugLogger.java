// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// debug log lines to logcat when logging is on.
package com.geetest.onelogin.utils;

import android.util.Log;

public class DebugLogger {
    public static void debug(String msg) {
        log(msg);
    }

    public static void log(String msg) {
        FileLogger.print(Log.DEBUG, "OnePass", msg);
    }
}
