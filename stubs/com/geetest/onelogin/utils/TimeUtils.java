// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// client time text.
package com.geetest.onelogin.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(millis));
    }
}
