// Stand-in for the Umeng common SDK (com.umeng.umsdk, not served): no analytics server, so it only
// keeps the app key, channel and log switch the app sets.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static volatile boolean logEnabled;
    private static volatile String appKey;
    private static volatile String channel;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
