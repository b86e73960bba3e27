// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// device description sent with pre_gateway: brand, model and Android version only.
package com.geetest.onelogin.risk;

import android.content.Context;
import android.os.Build;

import org.json.JSONObject;

public class RiskInfo {
    public static String collect(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("brand", Build.BRAND);
            json.put("model", Build.MODEL);
            json.put("sdk_int", Build.VERSION.SDK_INT);
        } catch (Exception ignored) {
        }
        return json.toString();
    }
}
