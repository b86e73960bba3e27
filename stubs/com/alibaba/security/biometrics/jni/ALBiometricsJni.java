// Stand-in for the real-person verification SDK (not served): its native security token, made here as a SHA-256 of package and device id.
package com.alibaba.security.biometrics.jni;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ALBiometricsJni {
    public static byte[] h(Context context, String deviceId) {
        String seed = (context == null ? "" : context.getPackageName()) + ":" + deviceId;
        try {
            return MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            return seed.getBytes(StandardCharsets.UTF_8);
        }
    }
}
