// Stand-in for the real-person verification SDK (not served): everything one verification carries from step to step.
package app.net.request;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class TaskRequest {
    public String verifyToken;
    public ResponseData response;
    public BucketParams bucketParams = new BucketParams();
    public BucketParams flowConfig = bucketParams;
    public BiometricsFlow biometrics = new BiometricsFlow();
    public UploadResult uploadResult;
    public BizResult bizResult;
    public final Map<TaskType, BaseFlow.FlowResult> results = new EnumMap<>(TaskType.class);

    public TaskRequest(String verifyToken) {
        this.verifyToken = verifyToken;
        WirelessAuthStartRequest start = new WirelessAuthStartRequest();
        start.verifyToken = verifyToken;
        response = new ResponseData(start);
        WirelessUploadRequest upload = new WirelessUploadRequest();
        upload.verifyToken = verifyToken;
        uploadResult = new UploadResult(upload);
        WirelessSubmitRequest submit = new WirelessSubmitRequest();
        submit.verifyToken = verifyToken;
        bizResult = new BizResult(submit);
    }

    /** The data of the start call's reply, or null before it came. */
    public ResultData getStartData() {
        return response.mHttpResponse instanceof ApiResult ? ((ApiResult) response.mHttpResponse).getData() : null;
    }

    public List<String> getImageUrls() {
        return ((WirelessUploadRequest) uploadResult.body).imageUrls;
    }

    public void putResult(TaskType type, BaseFlow.FlowResult result) {
        results.put(type, result);
    }

    public BaseFlow.FlowResult getResult(TaskType type) {
        BaseFlow.FlowResult result = results.get(type);
        return result != null ? result : BaseFlow.FlowResult.create();
    }
}
