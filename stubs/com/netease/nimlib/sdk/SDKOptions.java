// Stand-in for the NetEase IM SDK (not served): start-up options; the in-process IM reads none of them.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
