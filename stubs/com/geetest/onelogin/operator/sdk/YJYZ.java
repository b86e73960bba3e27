// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the carrier's number-auth SDK. There is no carrier on this machine: login and preLogin answer
// "no carrier token" on the main thread, unless a test's own call supplyToken(..) gave one, which the
// next login answers with (once).
package com.geetest.onelogin.operator.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class YJYZ {
    public static final int CODE_NO_TOKEN = -1;

    private static volatile int timeout;
    private static volatile Context context;
    private static volatile String tokenId;
    private static volatile String tokenKey;
    private static volatile String suppliedToken;
    private static volatile String suppliedPhone;

    public static void setTimeout(int millis) {
        timeout = millis;
    }

    public static void init(Context ctx, String id, String key) {
        context = ctx;
        tokenId = id;
        tokenKey = key;
    }

    /** Stand-in call for tests: the token the next login answers with, and the masked number. */
    public static void supplyToken(String token, String securityPhone) {
        suppliedToken = token;
        suppliedPhone = securityPhone;
    }

    public static void login(final JYLoginCallback callback) {
        final String token = suppliedToken;
        suppliedToken = null;
        post(new Runnable() {
            @Override
            public void run() {
                if (token == null) {
                    callback.onFailure(new JYException(CODE_NO_TOKEN, "no carrier token"));
                } else {
                    callback.onComplete(new JYLoginResult(token, ""));
                }
            }
        });
    }

    public static void preLogin(final JYPreLoginCallback callback) {
        final String phone = suppliedToken == null ? null : suppliedPhone;
        post(new Runnable() {
            @Override
            public void run() {
                if (phone == null) {
                    callback.onFailure(new JYException(CODE_NO_TOKEN, "no carrier token"));
                } else {
                    callback.onComplete(new JYPreLoginResult(phone));
                }
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
