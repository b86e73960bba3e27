// Stand-in for the real-person verification SDK (not served): its shared state (context, token, result callback, logs) and the entry that starts a verification.
package app.net.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

import app.common.log.model.LogEntry;
import app.common.util.JsonUtils;
import app.net.AuditStatus;
import app.net.ErrorCallback;

public class ReportManager {
    public static final ReportManager INSTANCE = new ReportManager();

    public Context context;
    public String verifyToken;
    public ErrorCallback errorCallback;
    public RequestPipeline pipeline;
    public boolean optionCalled;
    public final List<LogEntry> logs = new ArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    /**
     * Starts a verification with the token the backend issued: start call, face scan, picture
     * upload, upload result, submit. The callback hears once, on the main thread: AUDIT_PASS when
     * every step passed, AUDIT_FAIL with the code and message of the step that failed,
     * AUDIT_EXCEPTION on a network failure.
     */
    public void start(Context context, String verifyToken, final ErrorCallback callback) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.verifyToken = verifyToken;
        setErrorCallback(callback);
        synchronized (logs) {
            logs.clear();
        }
        if (SdkProvider.getInstance().provider == null) {
            SdkProvider.getInstance().setProvider(new WebSdkBackend(new WebViewProvider()));
        }
        ErrorCallback onMain = new ErrorCallback() {
            @Override
            public void onResult(final AuditStatus status, final String code, final String msg) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(callback, status, code, msg);
                    }
                });
            }
        };
        pipeline = new RequestPipeline(context, onMain, false);
        pipeline.pipeline.start(new TaskRequest(verifyToken));
    }

    public void finish(ErrorCallback callback, AuditStatus status, String code, String msg) {
        if (errorCallback != callback || callback == null) {
            return;
        }
        setErrorCallback(null);
        pipeline = null;
        List<LogEntry> batch;
        synchronized (logs) {
            batch = new ArrayList<>(logs);
            logs.clear();
        }
        if (!batch.isEmpty() && context != null) {
            new WirelessLogUploader(context).upload(batch);
        }
        callback.onResult(status, code, msg);
    }

    public Context getContext() {
        return context;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public String getAppName() {
        if (context == null) {
            return null;
        }
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? context.getPackageName() : label.toString();
    }

    public String getAppVersion() {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getApdId() {
        return context == null ? null : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }

    public void notifyOptionCalled() {
        optionCalled = true;
    }

    public void addLog(LogEntry entry) {
        synchronized (logs) {
            logs.add(entry);
        }
    }

    public void report(LogEntry entry) {
        addLog(entry);
    }

    public String getReportData() {
        synchronized (logs) {
            return logs.isEmpty() ? null : JsonUtils.toJson(logs);
        }
    }

    public void clearReportData() {
        synchronized (logs) {
            logs.clear();
        }
    }
}
