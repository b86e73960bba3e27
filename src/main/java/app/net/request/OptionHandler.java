/*
 * Answers the "option" bridge call with SDK names and versions and a flag saying whether the host
 * context is the SDK's web view activity. Before it builds that answer, it notifies the report
 * manager that option was called.
 */
package app.net.request;

import android.text.TextUtils;

import com.alibaba.security.realidentity.activity.RPWebViewActivity;

import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.jsbridge.WVCallBackContext;

@Topic(topic = "option")
public class OptionHandler extends BaseWebModule {
    @Override
    public boolean execute(String str, WVCallBackContext resultCallback) {
        ReportManager.getInstance().notifyOptionCalled();
        WVResult params = new WVResult();
        if (!TextUtils.isEmpty("rpsdk") && !TextUtils.isEmpty("4.8.2-open")) {
            params.addData("rpSdkName", "rpsdk");
            params.addData("rpSdkVersion", "4.8.2-open");
            params.addData("livenessSdkName", "Hisign");
            params.addData("livenessSdkVersion", "3.3.0");
            // sdkNoUI is "false" only when the handler was initialised with an RPWebViewActivity
            // context, and a null or any other context yields "true".
            if (this.context == null || !(this.context instanceof RPWebViewActivity)) {
                params.addData("sdkNoUI", "true");
            } else {
                params.addData("sdkNoUI", "false");
            }
            resultCallback.success(params);
            // The result is logged as a success after the callback has received it.
            logResult(params, true);
        } else {
            logResult(errorWithMessage(resultCallback, "NO_INFO"), false);
        }
        // Both branches return true, so the call counts as handled even when it reported an error.
        return true;
    }

    @Override
    public String getMethodName() {
        return "option";
    }
}
