/*
 * Builds an ordered chain of request steps and reports the outcome to an ErrorCallback through an
 * adapter attached to the head step. When printLog is true the chain is Core, Mid, Tail; otherwise
 * it is Head, Core, Mid, Tail, Final. cancel and cancelWith forward to the chain and do nothing if
 * it was never created.
 */
package app.net.request;

import android.content.Context;

import app.net.AuditStatus;
import app.net.ErrorCallback;

public class RequestPipeline {

    public TaskChain pipeline;

    /**
     * Translates step events into audit callbacks; a null callback makes every event a no-op.
     */
    public class CallbackAdapter implements VerifyListener {

        public ErrorCallback callback;

        public CallbackAdapter(ErrorCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onStepResult(TaskType type, TaskRequest request, String error) {
            if (callback != null) {
                // Each step failure is reported as an audit exception with code -10300 and the
                // error text appended to "Network Failure: ".
                callback.onResult(AuditStatus.AUDIT_EXCEPTION, String.valueOf(-10300), "Network Failure: " + error);
            }
        }

        @Override
        public void onStepDone(TaskType type, TaskRequest request) {
            // Reads the stored result for the finished step's type and forwards its audit status,
            // code and message unchanged.
            BaseFlow.FlowResult result = request.getResult(type);
            if (callback != null) {
                callback.onResult(result.audit, result.errorCode, result.errorMsg);
            }
        }

        @Override
        public void onError(TaskRequest request) {
            if (callback != null) {
                // This event is reported as a pass with code "0" and an empty message.
                callback.onResult(AuditStatus.AUDIT_PASS, String.valueOf(0), "");
            }
        }
    }

    public void cancel() {
        // Cancels with no error object.
        cancelWith(null);
    }

    public void cancelWith(EmptyResult error) {
        if (pipeline != null) {
            pipeline.cancel(error);
        }
    }


    public RequestPipeline(Context context, ErrorCallback callback, boolean printLog) {
        try {
            // The chain is assigned before any step is added, so if a step constructor throws
            // IllegalAccessException the chain keeps whatever steps were added before it.
            pipeline = new TaskChain();
            if (printLog) {
                pipeline.setHead(new CoreFlow(context), new CallbackAdapter(callback));
                pipeline.append(new MidFlow(context));
                pipeline.append(new TailFlow(context));
            } else {
                pipeline.setHead(new HeadFlow(context), new CallbackAdapter(callback));
                pipeline.append(new CoreFlow(context));
                pipeline.append(new MidFlow(context));
                pipeline.append(new TailFlow(context));
                pipeline.append(new FinalFlow(context));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
