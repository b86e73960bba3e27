// Stand-in for the real-person verification SDK (not served): switches of a verification: which steps are skipped.
package app.net.request;

import java.util.HashMap;
import java.util.Map;

public class BucketParams extends BaseFlow {
    public boolean skipUpload;
    public boolean skipSubmit;
    public boolean isNeedBioResultPage;

    public boolean isSkipSubmit() {
        return skipSubmit;
    }

    public boolean shouldSkipUpload() {
        return skipUpload;
    }

    public Map<String, Object> getRequestParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("skipUpload", skipUpload);
        params.put("skipSubmit", skipSubmit);
        params.put("needBioResultPage", isNeedBioResultPage);
        return params;
    }

    @Override
    public FlowResult buildResult() {
        return FlowResult.success();
    }
}
