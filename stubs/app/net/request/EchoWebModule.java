// Stand-in for the real-person verification SDK (not served): the JS-bridge modules' shared answer, success with what the page sent.
package app.net.request;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;

public abstract class EchoWebModule extends BaseWebModule {
    @Override
    public boolean execute(String params, WVCallBackContext callback) {
        WVResult result = new WVResult();
        result.addData("params", params == null ? "" : params);
        callback.success(result);
        logResult(result, true);
        return true;
    }
}
