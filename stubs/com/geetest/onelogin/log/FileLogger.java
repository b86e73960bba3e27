// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// writes SDK log lines to logcat when logging is on.
package com.geetest.onelogin.log;

import android.util.Log;

public class FileLogger {
    public static void log(String msg) {
        com.geetest.onelogin.utils.FileLogger.print(Log.INFO, "OneLogin", msg);
    }
}
