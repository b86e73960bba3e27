/*
 * Handles the "finish" call from a web page. It parses status, code and an optional message from
 * JSON and maps the status to an audit result. That result is delivered once to the registered
 * error callback. It then closes the hosting Activity, deletes the cache directory and reports
 * success to the page.
 */
package app.net.request;

import android.app.Activity;

import app.net.AuditStatus;
import app.net.ErrorCallback;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import app.common.log.Logger;
import app.core.util.FileUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * description : 结束认证流程
 *
 */

@Topic(topic = "finish")
public class FinishJsApi extends BaseWebModule {

    @Override
    public boolean execute(String arg, WVCallBackContext resultCallback) {
        int status;
        String code;
        String msg;
        try {
            JSONObject params = new JSONObject(arg);
            // status and code are required; a missing or mistyped value throws JSONException and
            // takes the error path that returns false.
            status = params.getInt("status");
            code = params.getString("code");
            msg = params.has("message") ? params.getString("message") : "";
        } catch (JSONException e) {
            if (Logger.isDebuggable()) {
                Logger.debug("AbsJavaScriptExecuter", e);
            }
            unknownError(resultCallback);
            reportException("FinishApi parse params error", e);
            return false;
        }

        AuditStatus auditStatus;
        // 1 means pass and clears the message, and -1 means not audited; any other value, such as
        // 0 or 2, is treated as a failure.
        if (status == 1) {
            auditStatus = AuditStatus.AUDIT_PASS;
            msg = "";
        } else if (status == -1){
            auditStatus = AuditStatus.AUDIT_NOT;
        } else {
            auditStatus = AuditStatus.AUDIT_FAIL;
        }

        ErrorCallback errorCallback = ReportManager.getInstance()
            .getErrorCallback();
        if (errorCallback != null) {
            errorCallback.onResult(auditStatus,
                code, msg);
            // Clearing the callback after use means a repeated finish call does not report a
            // second result.
            ReportManager.getInstance()
                .setErrorCallback(null);
        }
        if (context != null && context instanceof Activity) {
            ((Activity) context).finish();
        }
        clearCache();

        // Success is reported to the page only after the callback, Activity finish and cache
        // deletion have run.
        resultCallback.success();
        logResult(new WVResult("success"), true);
        return true;
    }

    @Override
    public String getMethodName() {
        return "finish";
    }

    /**
     * Deletes the whole cache path, and only when FileUtils reports one.
     */
    public final void clearCache() {
        if (FileUtils.getCachePath() != null) {
            File file = new File(FileUtils.getCachePath());
            FileUtils.deleteFile(file);
        }
    }
}
