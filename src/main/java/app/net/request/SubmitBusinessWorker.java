/*
 * Tracked task that submits a business result through the registered network client. When the flow
 * config says to skip submission, it reports the existing result as cached instead. doRequest
 * stores the request's flow config and result on the instance, and the network callbacks overwrite
 * result with the server's response before passing it on. The onSuccess and onError calls carry
 * the negation of the flow's isNeedBioResultPage flag, while onCached calls pass only the result.
 */
package app.net.request;

import android.content.Context;

import app.common.util.JsonUtils;

import java.io.IOException;

public class SubmitBusinessWorker extends TrackTask {
    public BucketParams flowConfig;
    public BizResult result;

    public SubmitBusinessWorker(Context context) {
        super(context);
    }

    @Override
    public String getService() {
        return "identity";
    }

    @Override
    public String getMethodName() {
        return "submitResultApiEnd";
    }

    @Override
    public String getStartMethod() {
        return "submitResultApiBegin";
    }

    @Override
    public TaskType getResultType() {
        return TaskType.SUBMIT;
    }

    @Override
    public String getParams() {
        // Returns the literal string "null" when no flow config is set yet, for example before
        // doRequest runs.
        BaseFlow baseFlow = this.flowConfig;
        return baseFlow == null ? "null" : JsonUtils.toJson(baseFlow.getTrackParams());
    }

    @Override
    public void onSuccess(TaskRequest taskRequest, TrackTask trackTask, BaseFlow flow) {
    }

    @Override
    public void onFailure(TaskRequest taskRequest, TrackTask trackTask, BaseFlow flow, String message) {
    }

    @Override
    public void onComplete(TaskRequest taskRequest, TrackTask trackTask, BaseFlow flow) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void doRequest(TaskRequest taskRequest, final TaskCallback callback) {
        // flowConfig must be non-null here, because it is dereferenced just below and again in
        // every network callback.
        this.flowConfig = taskRequest.flowConfig;
        recordStart();
        if (this.flowConfig.isSkipSubmit()) {
            // On the skip path, a result already held by this instance wins over the request's
            // bizResult.
            if (this.result == null) {
                this.result = taskRequest.bizResult;
            }
            if (callback != null) {
                callback.onCached(this.result);
            }
            return;
        }
        BizResult bizResult = taskRequest.bizResult;
        // A real submission, unlike the skip path, always replaces any earlier result with the
        // request's.
        this.result = bizResult;
        submitRequest(bizResult.getSubmitSpec(), callback);
    }

    public final void submitRequest(ComponentSpec submitComponentSpec, final TaskCallback callback) {
        RequestCallbacks requestCallbacks = SdkProvider.getInstance().getClient();
        // With no client registered nothing is sent and the callback gets onError.
        if (requestCallbacks != null) {
            // The submit spec and a dispatcher seeded with the current result are handed to the
            // client through onRequestEnd. The overrides below receive the outcome.
            requestCallbacks.onRequestEnd(submitComponentSpec, new ResultDispatcher(this.result) {
                @Override
                public void onNetworkError(IOException iOException) {
                    if (callback != null) {
                        callback.onError(SubmitBusinessWorker.this.result, iOException, "SubmitBusinessWorker",
                                !SubmitBusinessWorker.this.flowConfig.isNeedBioResultPage);
                    }
                }

                @Override
                public void onSuccess(ResponseBuilder responseBuilder) {
                    SubmitBusinessWorker.this.result = (BizResult) responseBuilder;
                    if (callback != null) {
                        callback.onSuccess(SubmitBusinessWorker.this.result, !SubmitBusinessWorker.this.flowConfig.isNeedBioResultPage);
                    }
                }

                @Override
                public void onFailure(ResponseBuilder responseBuilder) {
                    // A failed submission still reaches the callback, through onCached, with the
                    // server's response as the result.
                    SubmitBusinessWorker.this.result = (BizResult) responseBuilder;
                    if (callback != null) {
                        callback.onCached(responseBuilder);
                    }
                }
            });
        } else if (callback != null) {
            callback.onError(this.result, new IOException("No network client configured"), "SubmitBusinessWorker",
                    !this.flowConfig.isNeedBioResultPage);
        }
    }
}
