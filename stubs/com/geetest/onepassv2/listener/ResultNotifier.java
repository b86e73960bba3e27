// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// builds the result JSON of a request and gives it to the request's listener on the main thread,
// unless the request was cancelled (dismissed).
package com.geetest.onepassv2.listener;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.geetest.onepassv2.bean.OneLoginBean;
import com.geetest.onepassv2.bean.OnePassParams;

import org.json.JSONObject;

public class ResultNotifier {
    public static void notifySuccess(String operator, OnePassParams params) {
        JSONObject json = base(params, operator);
        put(json, "status", 200);
        String token = TextUtils.isEmpty(params.getToken()) ? params.getSessionId() : params.getToken();
        put(json, "token", token == null ? "" : token);
        put(json, "msg", "Success");
        deliver(params, json);
    }

    public static void notifyError(String errorCode, String msg, OnePassParams params) {
        JSONObject json = error(errorCode, params);
        put(json, "msg", msg);
        deliver(params, json);
    }

    public static void notifyError(String errorCode, JSONObject metadata, OnePassParams params) {
        JSONObject json = error(errorCode, params);
        put(json, "msg", metadata.optString("msg", "Failure"));
        put(json, "metadata", metadata);
        deliver(params, json);
    }

    /** status 200 goes to onTokenSuccess, anything else to onTokenFail. */
    public static void deliver(final OnePassParams params, final JSONObject json) {
        if (params == null || params.getListener() == null || params.isCancelled()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnePassListener listener = params.getListener();
                if (listener == null || params.isCancelled()) {
                    return;
                }
                if (json.optInt("status") == 200) {
                    listener.onTokenSuccess(json);
                } else {
                    listener.onTokenFail(json);
                }
            }
        });
    }

    private static JSONObject error(String errorCode, OnePassParams params) {
        JSONObject json = base(params, null);
        put(json, "status", 500);
        put(json, "errorCode", errorCode);
        return json;
    }

    private static JSONObject base(OnePassParams params, String operator) {
        JSONObject json = new JSONObject();
        put(json, "process_id", params.getProcessId());
        put(json, "app_id", params.getCustomId());
        if (operator == null && params instanceof OneLoginBean) {
            operator = ((OneLoginBean) params).getOperator();
        }
        put(json, "operator", operator == null ? "" : operator);
        return json;
    }

    private static void put(JSONObject json, String name, Object value) {
        try {
            json.put(name, value);
        } catch (Exception ignored) {
        }
    }
}
