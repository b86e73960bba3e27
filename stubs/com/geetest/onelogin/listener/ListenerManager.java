// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// counts failed token fetches.
package com.geetest.onelogin.listener;

public class ListenerManager {
    private static final ListenerManager INSTANCE = new ListenerManager();
    private volatile int failedFetches;

    public static ListenerManager getInstance() {
        return INSTANCE;
    }

    public void onFetchFailed() {
        failedFetches++;
    }
}
