/*
 * Upload-result step of the TrackTask flow, logged under service identity. doRequest either
 * reports the request's UploadResult straight back as cached, when the bucket says to skip the
 * upload, or sends the result's ComponentSpec through SdkProvider's client and maps the client's
 * network error, success and failure onto the TaskCallback. The dismissible flag passed along is
 * always the negation of the bucket's isNeedBioResultPage.
 */
package app.net.request;

import android.content.Context;

import app.common.util.JsonUtils;

import java.io.IOException;

public class UploadResultTask extends TrackTask {

    public BucketParams bucket;

    public UploadResult result;

    public UploadResultTask(Context context) {
        super(context);
    }

    @Override
    public TaskType getResultType() {
        return TaskType.UPLOADRESULT;
    }

    @Override
    public void doRequest(TaskRequest request, TaskCallback callback) {
        // bucket must be stored before recordStart, which calls getParams and so reads bucket's
        // request params.
        this.bucket = request.bucketParams;
        recordStart();
        if (this.bucket.shouldSkipUpload()) {
            // A result kept from an earlier run of this task takes precedence over the request's.
            if (this.result == null) {
                this.result = request.uploadResult;
            }
            if (callback != null) {
                callback.onCached(this.result);
            }
        } else {
            // uploadResult needs this field set, since the dispatcher and the no-client path read
            // it.
            UploadResult uploadResult = request.uploadResult;
            this.result = uploadResult;
            uploadResult(uploadResult.getComponentSpec(), callback);
        }
    }

    @Override
    public String getParams() {
        return JsonUtils.toJson(this.bucket.getRequestParams());
    }

    @Override
    public void onSuccess(TaskRequest request, TrackTask trackTask, BaseFlow baseFlow) {
    }

    @Override
    public void onFailure(TaskRequest request, TrackTask trackTask, BaseFlow baseFlow, String errorTag) {
    }

    @Override
    public String getMethodName() {
        return "uploadResultApiEnd";
    }

    @Override
    public void onComplete(TaskRequest request, TrackTask trackTask, BaseFlow baseFlow) {
    }

    @Override
    public String getService() {
        return "identity";
    }

    @Override
    public String getStartMethod() {
        return "uploadResultApiBegin";
    }

    @Override
    public void cleanup() {
    }

    public final void uploadResult(final ComponentSpec spec, final TaskCallback callback) {
        RequestCallbacks client = SdkProvider.getInstance().getClient();
        // When there is no client, the callback gets onError so that execute's listener hears of it.
        if (client != null) {
            client.onRequestEnd(spec, new ResultDispatcher(this.result) {

                @Override
                public void onNetworkError(IOException cause) {
                    TaskCallback taskCallback = callback;
                    if (taskCallback != null) {
                        // Reported as an error under tag UploadResultWorker; execute turns it into
                        // a -10300 flow result.
                        taskCallback.onError(UploadResultTask.this.result, cause, "UploadResultWorker", !UploadResultTask.this.bucket.isNeedBioResultPage);
                    }
                }

                @Override
                public void onSuccess(ResponseBuilder builder) {
                    // The client's response replaces the stored result; the cast assumes it is an
                    // UploadResult.
                    UploadResultTask.this.result = (UploadResult) builder;
                    if (callback != null) {
                        callback.onSuccess(UploadResultTask.this.result, !UploadResultTask.this.bucket.isNeedBioResultPage);
                    }
                }

                @Override
                public void onFailure(ResponseBuilder builder) {
                    // A failure response is passed on as cached, so execute logs it with code 0
                    // and calls the listener's onCached.
                    UploadResultTask.this.result = (UploadResult) builder;
                    if (callback != null) {
                        callback.onCached(builder);
                    }
                }
            });
        } else if (callback != null) {
            callback.onError(this.result, new IOException("No network client configured"), "UploadResultWorker", !this.bucket.isNeedBioResultPage);
        }
    }
}
