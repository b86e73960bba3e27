/*
 * Base for a timed SDK request that records begin, success and network-error entries to
 * ReportManager and relays the outcome to a TaskListener. execute stamps the start time and calls
 * the subclass's doRequest with a TaskCallback; each callback branch sets the flow's result,
 * writes one log entry, calls cleanup and then notifies the listener if one was given. Subclasses
 * supply the service, method names and params that fill each LogEntry.
 */
package app.net.request;

import android.content.Context;

import app.common.log.model.LogEntry;
import app.common.util.ExceptionUtils;
import app.common.util.JsonUtils;

import java.io.IOException;

public abstract class TrackTask {

    public Context context;

    /**
     * Set by execute and read by the record methods to compute elapsed milliseconds.
     */
    public long startTime;

    public TrackTask(Context context) {
        this.context = context;
    }

    public final void recordSuccess(BaseFlow baseFlow, boolean isCache) {
        if (isRecordEnabled()) {
            long cost = System.currentTimeMillis() - this.startTime;
            LogEntry entry = new LogEntry();
            entry.setRt(cost);
            entry.setLayer("sdk");
            entry.setService(getService());
            entry.setMethod(getMethodName());
            entry.setParams(getParams());
            entry.setMsg("");
            // Placeholder result text when no flow is given; otherwise the flow's bucket params
            // serialized to JSON.
            String result = "bucketParams is null";
            if (baseFlow != null) {
                result = JsonUtils.toJson(baseFlow.getBucketParams());
            }
            entry.setResult(result);
            // Cached outcomes log code 0, live successes log -2.
            int code = 0;
            if (!isCache) {
                code = -2;
            }
            entry.setCode(code);
            saveLog(entry);
        }
    }

    /**
     * Logs a network failure with code -1 and the exception's stack trace as the result.
     */
    public final void recordNetError(IOException e) {
        if (isRecordEnabled()) {
            long cost = System.currentTimeMillis() - this.startTime;
            LogEntry entry = new LogEntry();
            entry.setRt(cost);
            entry.setLayer("sdk");
            entry.setService(getService());
            entry.setMethod(getMethodName());
            entry.setParams(getParams());
            entry.setMsg("");
            entry.setResult("onNetError: " + ExceptionUtils.getStackTrace(e));
            entry.setCode(-1);
            saveLog(entry);
        }
    }

    /**
     * Logs the begin entry without an elapsed time, under getStartMethod rather than
     * getMethodName; subclasses call it from doRequest, so getParams must already be answerable
     * there.
     */
    public void recordStart() {
        if (isRecordEnabled()) {
            LogEntry entry = new LogEntry();
            entry.setLayer("sdk");
            entry.setService(getService());
            entry.setMethod(getStartMethod());
            entry.setParams(getParams());
            entry.setMsg("");
            entry.setResult("");
            saveLog(entry);
        }
    }

    /**
     * Every record method checks this; a subclass can return false to suppress all of its logging.
     */
    public boolean isRecordEnabled() {
        return true;
    }

    /**
     * Builds the failure result as message, newline, stack trace, with -10300 as both the numeric
     * and the string error code.
     */
    public BaseFlow.FlowResult buildError(Exception e, String msg) {
        BaseFlow.FlowResult result = BaseFlow.FlowResult.create();
        result.errorMsg = msg + "\n" + ExceptionUtils.getStackTrace(e);
        result.globalErrorCode = -10300;
        result.errorCode = String.valueOf(-10300);
        return result;
    }

    public void saveLog(LogEntry entry) {
        ReportManager.getInstance().addLog(entry);
    }

    public abstract void cleanup();

    public abstract void onComplete(TaskRequest taskRequest, TrackTask trackTask, BaseFlow baseFlow);

    public abstract void onFailure(TaskRequest taskRequest, TrackTask trackTask, BaseFlow baseFlow, String errorTag);

    public abstract void onSuccess(TaskRequest taskRequest, TrackTask trackTask, BaseFlow baseFlow);

    public abstract void doRequest(TaskRequest taskRequest, TaskCallback taskCallback);

    public abstract TaskType getResultType();

    public abstract String getMethodName();

    public abstract String getService();

    public abstract String getParams();

    public abstract String getStartMethod();

    /**
     * Each callback calls setFlowResult on the given flow unconditionally, so doRequest must not
     * hand a null flow to any of them.
     */
    public void execute(final TaskRequest taskRequest, final TaskListener listener) {
        this.startTime = System.currentTimeMillis();
        doRequest(taskRequest, new TaskCallback() {
            @Override
            public void onSuccess(BaseFlow result, boolean dismissible) {
                result.setFlowResult(result.buildFlowResult());
                TrackTask.this.recordSuccess(result, false);
                TrackTask.this.cleanup();
                TaskListener taskListener = listener;
                if (taskListener != null) {
                    // The listener is told only after cleanup has run.
                    taskListener.onSuccess(TrackTask.this.getResultType(), result, dismissible);
                }
            }

            @Override
            public void onCached(BaseFlow result) {
                result.setFlowResult(result.buildFlowResult());
                TrackTask.this.recordSuccess(result, true);
                TrackTask.this.cleanup();
                TaskListener taskListener = listener;
                if (taskListener != null) {
                    taskListener.onCached(TrackTask.this.getResultType(), result);
                }
            }

            @Override
            public void onError(BaseFlow result, IOException e, String errorTag, boolean dismissible) {
                BaseFlow.FlowResult netError = BaseFlow.FlowResult.create();
                netError.errorMsg = ExceptionUtils.getStackTrace(e);
                netError.globalErrorCode = -10300;
                netError.errorCode = String.valueOf(-10300);
                // The flow's result carries errorTag plus the stack trace, while the listener
                // receives only the stack trace text.
                result.setFlowResult(TrackTask.this.buildError(e, errorTag));
                TrackTask.this.recordNetError(e);
                TrackTask.this.cleanup();
                TaskListener taskListener = listener;
                if (taskListener != null) {
                    taskListener.onError(TrackTask.this.getResultType(), result, ExceptionUtils.getStackTrace(e), dismissible);
                }
            }
        });
    }

    /**
     * Completion hooks that doRequest reports to; execute's implementation decides the log codes
     * and which listener method is called.
     */
    public interface TaskCallback {
        void onCached(BaseFlow flow);

        void onError(BaseFlow flow, IOException cause, String errorTag, boolean dismissible);

        void onSuccess(BaseFlow flow, boolean dismissible);
    }
}
