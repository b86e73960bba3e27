// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// SDK log lines to logcat when logging is on.
package com.geetest.onelogin.utils;

import android.util.Log;

import com.geetest.onelogin.core.Logger;

public class FileLogger {
    private static final String TAG = "OnePass";

    public static void log(String msg) {
        info(msg);
    }

    public static void info(String msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void warn(String msg) {
        print(Log.WARN, TAG, msg);
    }

    public static void error(String msg) {
        print(Log.ERROR, TAG, msg);
    }

    /** One line under tag when logging is on; the log package's loggers (tag OneLogin) write here too. */
    public static void print(int priority, String tag, String msg) {
        if (Logger.getInstance().isLogEnabled()) {
            Log.println(priority, tag, String.valueOf(msg));
        }
    }
}
