// Stand-in for the real-person verification SDK (not served): its log, written to android.util.Log.
package app.common.log;

import android.util.Log;

public class Logger {
    public static boolean debuggable = false;

    public static boolean isDebuggable() {
        return debuggable;
    }

    public static void debug(String tag, Throwable e) {
        Log.d(tag, String.valueOf(e), e);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
