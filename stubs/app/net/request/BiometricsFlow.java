// Stand-in for the real-person verification SDK (not served): what the face scan left: the pictures, or why there are none.
package app.net.request;

import java.util.ArrayList;
import java.util.List;

public class BiometricsFlow extends BaseFlow {
    public List<byte[]> images = new ArrayList<>();
    public int errorCode;
    public String errorMsg;

    @Override
    public FlowResult buildResult() {
        if (errorCode == 0 && !images.isEmpty()) {
            return FlowResult.success();
        }
        FlowResult result = FlowResult.failure();
        result.globalErrorCode = errorCode == 0 ? -10200 : errorCode;
        result.errorCode = String.valueOf(result.globalErrorCode);
        result.errorMsg = errorMsg == null ? "no face picture" : errorMsg;
        return result;
    }
}
