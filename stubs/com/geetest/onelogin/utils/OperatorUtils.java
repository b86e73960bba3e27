// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the operator of the SIM from its MCC+MNC (China Mobile CM, China Unicom CU, China Telecom CT).
package com.geetest.onelogin.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class OperatorUtils {
    public static SimInfo getSimInfo(Context context) {
        return new SimInfo(getOperatorType(context));
    }

    public static String getOperatorType(Context context) {
        String simOperator = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null && tm.getSimOperator() != null) {
                simOperator = tm.getSimOperator();
            }
        } catch (Exception ignored) {
        }
        switch (simOperator) {
            case "46000": case "46002": case "46004": case "46007": case "46008": case "46013":
                return "CM";
            case "46001": case "46006": case "46009": case "46010":
                return "CU";
            case "46003": case "46005": case "46011": case "46012":
                return "CT";
            default:
                return "";
        }
    }

    public static boolean isValidOperator(String operator) {
        return "CM".equals(operator) || "CU".equals(operator) || "CT".equals(operator);
    }
}
