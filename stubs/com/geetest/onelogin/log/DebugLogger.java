// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// debug log lines to logcat when logging is on.
package com.geetest.onelogin.log;

import android.util.Log;

import com.geetest.onelogin.utils.FileLogger;

public class DebugLogger {
    public static void log(String msg) {
        FileLogger.print(Log.DEBUG, "OneLogin", msg);
    }
}
