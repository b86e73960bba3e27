// Stand-in for the NetEase IM SDK (not served): status-bar notification settings for incoming P2P messages.
package com.netease.nimlib.sdk;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum;

public class StatusBarNotificationConfig {
    public boolean ring = true;
    public boolean vibrate = true;
    public int notificationSmallIconId;
    public NotificationFoldStyle notificationFoldStyle = NotificationFoldStyle.ALL;
    public NotificationExtraTypeEnum notificationExtraType = NotificationExtraTypeEnum.MESSAGE;
    public Class<? extends Activity> notificationEntrance;
}
