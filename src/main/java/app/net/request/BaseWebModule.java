/*
 * Base for web-bridge methods: init stores the caller's context, raw params and callback, stamps a
 * start time, then hands off to the subclass's execute. Subclasses report back through the
 * callback, with helpers that send an error carrying an errorMsg entry, and log outcomes through
 * ReportManager with elapsed time measured from init. An optional main-thread handler routes every
 * message it dispatches to onMessage, so subclasses can move work back onto the UI thread.
 */
package app.net.request;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.common.log.model.LogEntry;
import app.common.util.ExceptionUtils;

public abstract class BaseWebModule {

    public MainHandler handler;
    public WVCallBackContext callback;
    public String params;
    public long startTime;
    public Context context;

    /**
     * Shared by all modules; because the LinkedBlockingQueue is unbounded it never fills, so the
     * pool never grows past its single core thread and queued tasks run one at a time.
     */
    public static ExecutorService executor = new ThreadPoolExecutor(1, 2, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public BaseWebModule() {
        // Runs before any subclass constructor body, so an override of shouldUseHandler must not
        // depend on subclass fields.
        if (shouldUseHandler()) {
            handler = new MainHandler(this);
        }
    }

    /**
     * 执行
     */
    public boolean init(Context context, String params, WVCallBackContext callback) {
        // Fields are set before execute runs because the logging helpers read params and startTime
        // during or after execution.
        this.callback = callback;
        this.params = params;
        startTime = System.currentTimeMillis();
        this.context = context;
        return execute(params, callback);
    }

    /**
     * should use main handler
     */
    public boolean shouldUseHandler() {
        return true;
    }

    /**
     * 处理主线程 handler 消息
     */
    public void onMessage(Message msg) {
    }

    /**
     * Without a handler (shouldUseHandler returned false) the message is silently dropped.
     */
    public void sendToHandler(Message message) {
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    public boolean isLogEnabled() {
        return true;
    }

    public abstract boolean execute(String params, WVCallBackContext callback);

    public abstract String getMethodName();

    /**
     * Returns the same WVResult it sent so the caller can pass it on to logResult.
     */
    public WVResult unknownError(WVCallBackContext callback) {
        WVResult result = new WVResult();
        result.addData("errorMsg", "UNKNOWN_ERROR");
        callback.error(result);
        return result;
    }

    public WVResult errorWithMessage(WVCallBackContext callback, String msg) {
        WVResult result = new WVResult();
        result.addData("errorMsg", msg);
        callback.error(result);
        return result;
    }

    /**
     * Records one webview call: rt is milliseconds since init, and code is 0 on success or -1
     * otherwise; for example, a call that started 120 ms earlier and failed logs rt 120 and code
     * -1.
     */
    public void logResult(WVResult result, boolean success) {
        if (!isLogEnabled()) {
            return;
        }
        LogEntry logEntry = new LogEntry();
        logEntry.setLayer("sdk");
        logEntry.setService("webview");
        logEntry.setMethod(getMethodName());
        logEntry.setParams(params);
        logEntry.setMsg("");
        logEntry.setRt(System.currentTimeMillis() - startTime);
        if (result != null) {
            logEntry.setResult(result.toJsonString());
        } else {
            // A null result is logged as this fixed text rather than being skipped.
            logEntry.setResult("result is null");
        }
        logEntry.setCode(success ? 0 : -1);
        ReportManager.getInstance().report(logEntry);
    }

    /**
     * 上报 log
     *
     * @param logEntry
     */
    public void reportLog(LogEntry logEntry) {
        ReportManager.getInstance().report(logEntry);
    }

    public void reportSdkException(String msg) {
        LogEntry logEntry = LogEntry.createSdkExceptionLog(msg, "", "");
        ReportManager.getInstance().report(logEntry);
    }

    public void reportException(String msg, Exception e) {
        LogEntry logEntry = LogEntry.createSdkExceptionLog(msg, ExceptionUtils.toLogString(e), "");
        ReportManager.getInstance().report(logEntry);
    }

    public void reportSdkError(String msg, String error) {
        LogEntry logEntry = LogEntry.createSdkExceptionLog(msg, error, "");
        ReportManager.getInstance().report(logEntry);
    }

    /**
     * Same entry as logResult but takes an already-serialized result string.
     */
    public void logResultString(String result, boolean success) {
        if (!isLogEnabled()) {
            return;
        }
        LogEntry logEntry = new LogEntry();
        logEntry.setLayer("sdk");
        logEntry.setService("webview");
        logEntry.setMethod(getMethodName());
        logEntry.setParams(params);
        logEntry.setMsg("");
        logEntry.setRt(System.currentTimeMillis() - startTime);
        logEntry.setResult(result);
        logEntry.setCode(success ? 0 : -1);
        ReportManager.getInstance().report(logEntry);
    }

    /**
     * Bound to the main looper regardless of which thread created the module, and holds a strong
     * reference to its owner.
     */
    public static class MainHandler extends Handler {

        public final BaseWebModule owner;

        public MainHandler(BaseWebModule module) {
            super(Looper.getMainLooper());
            owner = module;
        }

        @Override
        public void dispatchMessage(Message msg) {
            // Normal dispatch to any posted Runnable or handleMessage runs first; onMessage then
            // sees every message, including ones already handled.
            super.dispatchMessage(msg);
            owner.onMessage(msg);
        }
    }
}
