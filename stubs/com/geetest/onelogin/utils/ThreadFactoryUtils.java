// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// daemon worker threads named for the SDK.
package com.geetest.onelogin.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadFactoryUtils {
    public static ThreadFactory create() {
        final AtomicInteger count = new AtomicInteger();
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "OnePass-" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        };
    }
}
