// Stand-in for the NetEase IM SDK (not served): the client of this process, talking to the
// in-process server (com.netease.nimlib.impl.LocalImServer).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.impl.ClientConfig;
import com.netease.nimlib.impl.LocalImServer;
import com.netease.nimlib.impl.Services;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public class NIMClient {
    private static final Services.Auth AUTH = new Services.Auth();
    private static final Services.Msg MSG = new Services.Msg();
    private static final Services.ChatRoom CHAT_ROOM = new Services.ChatRoom();

    /** A non-null info logs in at once (the SDK's auto login). */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        ClientConfig.attach(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        if (options != null && options.statusBarNotificationConfig != null) {
            ClientConfig.notificationConfig(options.statusBarNotificationConfig);
        }
        if (info != null && info.valid()) {
            AUTH.login(info);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class) {
            return (T) AUTH;
        }
        if (clazz == MsgService.class || clazz == MsgServiceObserve.class) {
            return (T) MSG;
        }
        if (clazz == ChatRoomService.class || clazz == ChatRoomServiceObserver.class) {
            return (T) CHAT_ROOM;
        }
        throw new IllegalArgumentException("no service " + clazz.getName());
    }

    public static void toggleNotification(boolean on) {
        ClientConfig.notification(on);
    }

    /**
     * Does nothing in this stub, whereas the SDK switches the notification for revoked messages on
     * or off.
     */
    public static void toggleRevokeMessageNotification(boolean on) {
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        ClientConfig.notificationConfig(config);
    }
}
