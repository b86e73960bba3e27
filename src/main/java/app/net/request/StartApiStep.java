/*
 * Runs the start step of a tracked task: it takes the response carried by the request, records the
 * start, then sends that response's spec through the installed ApiProxy. The outcome goes to the
 * TaskCallback, and any response that comes back replaces the stored result, which getParams turns
 * into JSON under the startApiBegin and startApiEnd method names.
 */
package app.net.request;

import android.content.Context;

import java.io.IOException;

import app.common.util.JsonUtils;

public class StartApiStep extends TrackTask {

    /**
     * Latest response for this step; set from the request first, then replaced by whatever the
     * server call returns.
     */
    public ResponseData result;

    public StartApiStep(Context context) {
        super(context);
    }

    @Override
    public TaskType getResultType() {
        return TaskType.START;
    }

    @Override
    public void doRequest(TaskRequest taskRequest, TaskCallback taskCallback) {
        // A null request ends the step without invoking any callback.
        if (taskRequest == null) {
            return;
        }
        ResponseData response = taskRequest.response;
        result = response;

        recordStart();
        startCall(response.getSpec(), taskCallback);
    }

    @Override
    public void onSuccess(TaskRequest taskRequest, TrackTask trackTask, BaseFlow baseFlow) {

    }

    @Override
    public void onFailure(TaskRequest taskRequest, TrackTask trackTask, BaseFlow baseFlow, String s) {

    }

    @Override
    public String getMethodName() {
        return "startApiEnd";
    }

    @Override
    public String getService() {
        return "identity";
    }

    @Override
    public String getParams() {
        return JsonUtils.toJson(result);
    }

    @Override
    public String getStartMethod() {
        return "startApiBegin";
    }

    public final void startCall(ComponentSpec spec, TaskCallback callback) {
        ApiProxy apiProxy = SdkProvider.getInstance().getClient();
        // If no backend is installed, no request is sent and the callback gets onError.
        if (apiProxy != null) {
            // The dispatcher maps three outcomes: an I/O error goes to onError with the previous
            // result, a success goes to onSuccess, and a failure response goes to onCached, with
            // the last two also storing the new response.
            apiProxy.start(spec, new ResultDispatcher(result) {
                @Override
                public void onNetworkError(IOException e) {
                    if (callback != null) {
                        callback.onError(StartApiStep.this.result, e, "StartBusinessWorker", true);
                    }
                }

                @Override
                public void onSuccess(ResponseBuilder response) {
                    // The cast assumes the proxy hands back a ResponseData for this call.
                    ResponseData data = StartApiStep.this.result = (ResponseData) response;
                    if (callback != null) {
                        callback.onSuccess(data, true);
                    }
                }

                @Override
                public void onFailure(ResponseBuilder response) {
                    ResponseData data = StartApiStep.this.result = (ResponseData) response;
                    if (callback != null) {
                        callback.onCached(data);
                    }
                }
            });
        } else if (callback != null) {
            callback.onError(result, new IOException("No network client configured"), "StartBusinessWorker", true);
        }
    }

    @Override
    public void onComplete(TaskRequest taskRequest, TrackTask trackTask, BaseFlow baseFlow) {

    }

    @Override
    public void cleanup() {

    }
}
