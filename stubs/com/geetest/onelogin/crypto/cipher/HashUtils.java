// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// MD5 as 32 lower-case hex digits.
package com.geetest.onelogin.crypto.cipher;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HashUtils {
    public static String hash(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
