// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// turns a carrier response into the result JSON: a non-empty "token" (fetch) or "number"
// (pre-fetch) means success, anything else is a failure that carries the response.
package com.geetest.onelogin.listener.result;

import android.text.TextUtils;

import com.geetest.onelogin.config.SdkConfig;

import shaded.json.JsonResult;

public class ResultParser {
    public static JsonResult parseFetchResult(String operator, SdkConfig config, JsonResult response) {
        String token = response.optString("token");
        if (!TextUtils.isEmpty(token)) {
            config.setToken(token);
            return ResultFactory.createSuccessResult(config).put("operator", operator);
        }
        return ResultFactory.createFailureResult(config, "-40102", "no token")
                .put("operator", operator).put("metadata", response.getJSONObject());
    }

    public static JsonResult parsePreFetchResult(String operator, SdkConfig config, JsonResult response) {
        String number = response.optString("number");
        if (!TextUtils.isEmpty(number)) {
            config.setNumber(number);
            return ResultFactory.createSuccessResult(config).put("operator", operator);
        }
        return ResultFactory.createFailureResult(config, "-40102", "no number")
                .put("operator", operator).put("metadata", response.getJSONObject());
    }

    public static JsonResult parseRawResponse(String response) {
        return new JsonResult().put("raw", response == null ? "" : response);
    }
}
