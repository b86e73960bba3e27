// Stand-in for the NetEase IM SDK (not served): the SDK calls back and notifies observers on the main thread, after the calling code returns.
package com.netease.nimlib.impl;

import android.os.Handler;
import android.os.Looper;

final class MainThread {
    private static Handler handler;

    static synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }
}
