// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// joins a base url and a path with exactly one '/'.
package com.geetest.onelogin.utils;

public class UrlUtils {
    public static String join(String base, String path) {
        if (base == null) {
            base = "";
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return path.startsWith("/") ? base + path : base + "/" + path;
    }
}
