// Stand-in for the Tencent QQ open SDK (com.tencent.tauth:qqopensdk, not served). QQ sign-in is a
// sign-in service: there is no QQ here, so login and shares answer onCancel (on the main thread),
// unless a test's own call supplySignIn(openid, accessToken) signed in: then the next login answers
// onComplete with {"ret":0,"openid":..,"access_token":..,"expires_in":..}. isQQInstalled is true when
// the QQ app package is installed or a sign-in was supplied. A share is kept as it was handed over
// (lastShareTarget() "qq" or "qzone", lastShareParams()) before it too answers onCancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static volatile String suppliedOpenId;
    private static volatile String suppliedAccessToken;

    private static volatile String lastShareTarget;
    private static volatile Bundle lastShareParams;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Stand-in call for tests: the next login signs in with these; null openId takes it back. */
    public static void supplySignIn(String openId, String accessToken) {
        suppliedOpenId = openId;
        suppliedAccessToken = accessToken;
    }

    public boolean isQQInstalled(Context context) {
        if (suppliedOpenId != null) {
            return true;
        }
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        final String openId = suppliedOpenId;
        final String accessToken = suppliedAccessToken;
        suppliedOpenId = null;
        suppliedAccessToken = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (openId == null) {
                    listener.onCancel();
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("ret", 0);
                    response.put("openid", openId);
                    response.put("access_token", accessToken == null ? "" : accessToken);
                    response.put("expires_in", 7776000);
                } catch (Exception ignored) {
                }
                listener.onComplete(response);
            }
        });
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        keepShare("qq", params);
        cancelLater(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        keepShare("qzone", params);
        cancelLater(listener);
    }

    private static void keepShare(String target, Bundle params) {
        lastShareParams = params == null ? null : new Bundle(params);
        lastShareTarget = target;
    }

    /** Stand-in call for tests: where the last share went ("qq", "qzone"), or null. */
    public static String lastShareTarget() {
        return lastShareTarget;
    }

    /** Stand-in call for tests: the parameters of the last share. */
    public static Bundle lastShareParams() {
        return lastShareParams;
    }

    /** Stand-in call for tests: forgets the last share. */
    public static void clearShares() {
        lastShareTarget = null;
        lastShareParams = null;
    }

    /** Results come straight from login here, never through an activity result: nothing to handle. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    private static void cancelLater(final IUiListener listener) {
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
