// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// holds the application context that OneLoginHelper.init gives.
package com.geetest.onelogin.core;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }
}
