// Stand-in for the real-person verification SDK (not served): device facts.
package app.common.util;

import android.os.Build;

public class DeviceUtils {
    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /** The native liveness code needs NEON; every 64-bit ARM and x86 ABI the app ships for has it or emulates it. */
    public static boolean isNeonSupported() {
        for (String abi : Build.SUPPORTED_ABIS) {
            if (abi.startsWith("arm64") || abi.equals("armeabi-v7a") || abi.startsWith("x86")) {
                return true;
            }
        }
        return false;
    }
}
