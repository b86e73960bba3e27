// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the HMAC key of a signed request, derived from the process id (MD5 hex).
package com.geetest.onelogin.utils;

import com.geetest.onelogin.crypto.cipher.HashUtils;

public class SignKeyUtils {
    public static String getKey(String processId) {
        try {
            return HashUtils.hash(processId == null ? "" : processId);
        } catch (Exception e) {
            return "";
        }
    }
}
