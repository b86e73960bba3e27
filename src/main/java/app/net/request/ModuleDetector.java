/*
 * Detects at runtime which optional libraries and resources are bundled with the app. Each library
 * check tries to load a class by name and returns false on ClassNotFoundException, and the
 * resource check looks up a drawable by name in the app's own package.
 */
package app.net.request;

import android.content.Context;

public class ModuleDetector {

    /**
     * 是否接入fastjson sdk
     */
    public static boolean hasFastjson() {
        try {
            Class.forName("com.alibaba.fastjson.JSON");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否存在 yw_1222_0670 图片资源
     */
    public static boolean hasSplashImage(Context context, boolean checkSupportAssets) {
        // getIdentifier returns 0 when no drawable of that name exists, so any positive id means
        // it is present.
        return context.getResources().getIdentifier("yw_1222_0670", "drawable", context.getPackageName()) > 0;
    }

    /**
     * 是否接入k sdk
     */
    public static boolean hasKAdapter() {
        try {
            // Despite the method name, this only tests whether OkHttp's client class is on the
            // classpath.
            Class.forName("okhttp3.OkHttpClient");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean hasAnalyticsSdk() {
        try {
            Class.forName("f.a.c.a.a.d");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否接入UC WebView
     */
    public static boolean hasUcWebView() {
        try {
            Class.forName("com.uc.webview.export.WebView");
            // Both classes must load; if either is missing the method returns false.
            Class.forName("c.b.a.b");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
