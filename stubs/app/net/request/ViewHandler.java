// Stand-in for the real-person verification SDK (not served): JS-bridge module for opens a view the page asks for; answers success with what it was sent.
package app.net.request;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

@Topic(topic = "view")
public class ViewHandler extends BaseWebModule {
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
        return "view";
    }
}
