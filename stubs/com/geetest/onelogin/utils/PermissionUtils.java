// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// which of the permissions the carrier login uses are granted, for the log.
package com.geetest.onelogin.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {
    private static final String[] PERMISSIONS = {
            "android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.CHANGE_NETWORK_STATE",
            "android.permission.INTERNET"
    };

    public static String getPermissionStatus(Context context) {
        StringBuilder sb = new StringBuilder();
        for (String p : PERMISSIONS) {
            boolean granted = context.checkCallingOrSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(p.substring(p.lastIndexOf('.') + 1)).append(':').append(granted);
        }
        return sb.toString();
    }
}
