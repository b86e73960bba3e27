// Stand-in for the NetEase IM SDK (not served): intent extras put on the notification entrance activity.
package com.netease.nimlib.sdk;

public interface NimIntent {
    String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    String EXTRA_NOTIFY_SESSION_CONTENT = "com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT";
}
