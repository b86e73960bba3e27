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
        if (Logger.getInstance().isLogEnabled()) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        if (Logger.getInstance().isLogEnabled()) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (Logger.getInstance().isLogEnabled()) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
