// Stand-in for the Umeng analytics SDK (com.umeng.umsdk, not served): no analytics server, so it
// only keeps the page collection mode the app sets.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private static volatile PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
