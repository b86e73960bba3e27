/*
 * Upload task that accepts every request and turns the inherited upload error code into a flow
 * result: zero gives a success with code 0, anything else a failure with -10301.
 */
package app.net.request;

public class FileUploadTask extends UploadTask {

    @Override
    public boolean canUpload(TaskRequest cache) {
        return true;
    }

    @Override
    public BaseFlow.FlowResult buildResult() {
        // The check is exact: only 0 counts as success, so any nonzero value, positive or
        // negative, takes the failure branch.
        if (mUploadErrorCode == 0) {
            BaseFlow.FlowResult result = BaseFlow.FlowResult.success();
            result.globalErrorCode = 0;
            result.errorCode = String.valueOf(0);
            result.errorMsg = "success";
            return result;
        }
        BaseFlow.FlowResult result = BaseFlow.FlowResult.failure();
        result.globalErrorCode = -10301;
        result.errorCode = String.valueOf(-10301);
        result.errorMsg = "uploadFile onError";
        return result;
    }

}
