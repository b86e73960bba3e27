// Stand-in for the NetEase IM SDK (not served): how the notification extra reaches the entrance activity: MESSAGE puts the message list,
// JSON_ARR_STR a JSON array string of {sessionId, sessionType} under NimIntent.EXTRA_NOTIFY_SESSION_CONTENT.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationExtraTypeEnum {
    MESSAGE,
    JSON_ARR_STR
}
