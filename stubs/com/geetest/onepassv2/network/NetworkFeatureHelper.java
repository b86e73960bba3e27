// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// releases the legacy mobile-data route (ConnectivityManager.stopUsingNetworkFeature, gone from
// newer Android: then nothing to release).
package com.geetest.onepassv2.network;

import android.net.ConnectivityManager;

import java.lang.reflect.Method;

public class NetworkFeatureHelper {
    public static int stopUsingNetworkFeature(ConnectivityManager cm, int networkType, String feature) {
        try {
            Method m = ConnectivityManager.class.getMethod("stopUsingNetworkFeature", int.class, String.class);
            Object r = m.invoke(cm, networkType, feature);
            return r instanceof Integer ? (Integer) r : -1;
        } catch (Exception e) {
            return -1;
        }
    }
}
