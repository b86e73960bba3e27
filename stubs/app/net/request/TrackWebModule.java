// Stand-in for the real-person verification SDK (not served): JS-bridge module for tracking records from the page; answers success with what it was sent.
package app.net.request;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

@Topic(topic = "track")
public class TrackWebModule extends BaseWebModule {
    @Override
    public boolean execute(String params, WVCallBackContext callback) {
        WVResult result = new WVResult();
        result.addData("params", params == null ? "" : params);
        callback.success(result);
        logResult(result, true);
        return true;
    }

    @Override
    public String getMethodName() {
        return "track";
    }
}
