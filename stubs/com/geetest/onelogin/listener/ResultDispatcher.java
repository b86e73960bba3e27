// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// hands a token-request result to the listener of the request (on the main thread).
package com.geetest.onelogin.listener;

import com.geetest.onelogin.config.SdkConfig;
import com.geetest.onepassv2.listener.ResultNotifier;

import shaded.json.JsonResult;

public class ResultDispatcher {
    /**
     * @param isFetch true for a token (login) result, false for a pre-login result
     */
    public static void dispatch(SdkConfig config, JsonResult json, boolean isFetch) {
        json.put("is_token_result", isFetch);
        ResultNotifier.deliver(config.getParams(), json.getJSONObject());
    }
}
