// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// encrypts the pre_gateway opsalt with the request's random key (AES, see CipherUtils).
package com.geetest.onepassv2.crypto;

import com.geetest.onelogin.crypto.cipher.CipherUtils;
import com.geetest.onelogin.crypto.cipher.SignUtils;

public class OpSaltEncryptor {
    public static String encrypt(String params, String random) {
        return CipherUtils.encrypt(params, random);
    }

    /** Signed requests add an HMAC of the plain text so the gateway can check it. */
    public static String encryptSigned(String params, String random) {
        return CipherUtils.encrypt(params, random) + "." + SignUtils.sign(params, random);
    }
}
