// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the answer of a one-click login request, on the main thread. Success: {"status":200,
// "process_id", "app_id", "operator", "token", ...}; failure: {"status":500, "errorCode", "msg", ...}.
package com.geetest.onepassv2.listener;

import org.json.JSONObject;

public interface OnePassListener {
    void onTokenSuccess(JSONObject result);

    void onTokenFail(JSONObject result);
}
