package app.net.request;

import android.text.TextUtils;

import com.alibaba.security.realidentity.activity.RPWebViewActivity;

import app.web.bridge.Params;
import app.web.bridge.ResultCallback;

/**
 * Answers the option topic with fixed SDK names and versions.
 */
@Topic(topic = "option")
public class OptionHandler extends BaseWebModule {
    @Override
    public boolean execute(String str, ResultCallback resultCallback) {
        // Notified before any reply is built.
        ReportManager.getInstance().notifyOptionCalled();
        Params params = new Params();
        if (!TextUtils.isEmpty("rpsdk") && !TextUtils.isEmpty("4.8.2-open")) {
            params.put("rpSdkName", "rpsdk");
            params.put("rpSdkVersion", "4.8.2-open");
            params.put("livenessSdkName", "Hisign");
            params.put("livenessSdkVersion", "3.3.0");
            // sdkNoUI is false only inside RPWebViewActivity; a null context counts as no UI.
            if (this.context == null || !(this.context instanceof RPWebViewActivity)) {
                params.put("sdkNoUI", "true");
            } else {
                params.put("sdkNoUI", "false");
            }
            resultCallback.success(params);
            logResult(params, true);
        } else {
            logResult(errorWithMessage(resultCallback, "NO_INFO"), false);
        }
        // Always returns true.
        return true;
    }

    @Override
    public String getMethodName() {
        return "option";
    }
}
