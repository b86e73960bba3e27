package app.net.request;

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
    public c.b.a.g.g_2 callback;
    public String params;
    public long startTime;
    public Context context;

    public static ExecutorService executor = new ThreadPoolExecutor(1, 2, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public BaseWebModule() {
        if (shouldUseHandler()) {
            handler = new MainHandler(this);
        }
    }

    /**
     * 执行
     */
    public boolean init(Context context, String params, c.b.a.g.g_2 callback) {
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

    public void sendToHandler(Message message) {
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    public boolean isLogEnabled() {
        return true;
    }

    public abstract boolean execute(String params, c.b.a.g.g_2 callback);

    public abstract String getMethodName();

    public c.b.a.g.o unknownError(c.b.a.g.g_2 callback) {
        c.b.a.g.o result = new c.b.a.g.o();
        result.a("errorMsg", "UNKNOWN_ERROR");
        callback.c(result);
        return result;
    }

    public c.b.a.g.o errorWithMessage(c.b.a.g.g_2 callback, String msg) {
        c.b.a.g.o result = new c.b.a.g.o();
        result.a("errorMsg", msg);
        callback.c(result);
        return result;
    }

    public void logResult(c.b.a.g.o result, boolean success) {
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
            logEntry.setResult(result.g());
        } else {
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

    public static class MainHandler extends Handler {

        public final BaseWebModule owner;

        public MainHandler(BaseWebModule module) {
            super(Looper.getMainLooper());
            owner = module;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            owner.onMessage(msg);
        }
    }
}
