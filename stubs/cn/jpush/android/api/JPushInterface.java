// Stand-in for the JPush (Jiguang) Android push client (cn.jiguang.sdk:jpush, not served): there is
// no push server here, so it only keeps the settings the app makes; no message ever arrives.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile boolean debugMode;
    private static volatile boolean initialized;
    private static volatile boolean powerSaveMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setPowerSaveMode(Context context, boolean enable) {
        powerSaveMode = enable;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
