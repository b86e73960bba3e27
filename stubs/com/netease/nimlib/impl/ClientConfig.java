// Stand-in for the NetEase IM SDK (not served): what NIMClient sets on the in-process server.
package com.netease.nimlib.impl;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;

public final class ClientConfig {
    private ClientConfig() {
    }

    public static void attach(Context context) {
        LocalImServer.context = context;
    }

    public static void notification(boolean on) {
        LocalImServer.notificationOn = on;
    }

    public static void notificationConfig(StatusBarNotificationConfig config) {
        LocalImServer.notificationConfig = config;
    }
}
