// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// builds the result JSON of a token request: status 200 with the token, else status 500.
package com.geetest.onelogin.listener.result;

import android.text.TextUtils;

import com.geetest.onelogin.config.SdkConfig;

import shaded.json.JsonResult;

public class ResultFactory {
    public static JsonResult createSuccessResult(SdkConfig config) {
        JsonResult json = base(config);
        json.put("status", 200);
        json.put("token", config.getToken() == null ? "" : config.getToken());
        json.put("number", config.getNumber() == null ? "" : config.getNumber());
        json.put("msg", config.getMessage() == null ? "Success" : config.getMessage());
        return json;
    }

    public static JsonResult createFailureResult(SdkConfig config) {
        return createFailureResult(config, TextUtils.isEmpty(config.getOpCode()) ? "-40102" : config.getOpCode(),
                config.getMessage() == null ? "Failure" : config.getMessage());
    }

    public static JsonResult createFailureResult(SdkConfig config, String errorCode, String msg) {
        JsonResult json = base(config);
        json.put("status", 500);
        json.put("errorCode", errorCode);
        json.put("msg", msg);
        return json;
    }

    private static JsonResult base(SdkConfig config) {
        JsonResult json = new JsonResult();
        json.put("process_id", config.getProcessId());
        json.put("app_id", config.getAppId());
        json.put("operator", config.getOperator());
        return json;
    }
}
