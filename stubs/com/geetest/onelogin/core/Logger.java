// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// SDK log switch and the flag that tells whether China Unicom numbers are supported.
package com.geetest.onelogin.core;

public class Logger {
    private static final Logger INSTANCE = new Logger();
    private volatile boolean logEnabled = false;
    private volatile boolean cuccSupported = true;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isCuccSupported() {
        return cuccSupported;
    }
}
