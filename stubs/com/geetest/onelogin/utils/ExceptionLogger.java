// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// logs a caught exception when logging is on.
package com.geetest.onelogin.utils;

import android.util.Log;

import com.geetest.onelogin.core.Logger;

public class ExceptionLogger {
    public static void log(Exception e) {
        if (Logger.getInstance().isLogEnabled()) {
            Log.w("OnePass", e);
        }
    }
}
