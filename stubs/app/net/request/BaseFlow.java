// Stand-in for the real-person verification SDK (not served): the state one step of a verification leaves, and its result.
package app.net.request;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import app.net.AuditStatus;

public abstract class BaseFlow implements Serializable {

    public FlowResult flowResult;

    public FlowResult getFlowResult() {
        return flowResult;
    }

    public void setFlowResult(FlowResult flowResult) {
        this.flowResult = flowResult;
    }

    public FlowResult buildFlowResult() {
        return buildResult();
    }

    public abstract FlowResult buildResult();

    public Map<String, Object> getTrackParams() {
        Map<String, Object> params = new HashMap<>();
        params.put("flow", getClass().getSimpleName());
        return params;
    }

    public Map<String, Object> getBucketParams() {
        Map<String, Object> params = getTrackParams();
        if (flowResult != null) {
            params.put("errorCode", flowResult.errorCode);
            params.put("errorMsg", flowResult.errorMsg);
        }
        return params;
    }

    public static class FlowResult implements Serializable {
        public AuditStatus audit;
        public int globalErrorCode;
        public String errorCode;
        public String errorMsg;

        public static FlowResult success() {
            FlowResult result = new FlowResult();
            result.audit = AuditStatus.AUDIT_PASS;
            result.errorCode = "0";
            result.errorMsg = "";
            return result;
        }

        public static FlowResult failure() {
            FlowResult result = new FlowResult();
            result.audit = AuditStatus.AUDIT_FAIL;
            return result;
        }

        public static FlowResult create() {
            FlowResult result = new FlowResult();
            result.audit = AuditStatus.AUDIT_EXCEPTION;
            return result;
        }

        /** A cloud reply: success when it says so, else a failure carrying its code and message. */
        public static FlowResult fromResponse(BaseResponse response) {
            if (response != null && response.isSuccess()) {
                return success();
            }
            FlowResult result = failure();
            if (response instanceof ApiResult) {
                result.globalErrorCode = ((ApiResult) response).getCode();
                result.errorMsg = ((ApiResult) response).getMsg();
            } else if (response != null) {
                result.globalErrorCode = response.errorCode;
                result.errorMsg = response.retMsg;
            } else {
                result.globalErrorCode = -10300;
                result.errorMsg = "no response";
            }
            result.errorCode = String.valueOf(result.globalErrorCode);
            return result;
        }

        public boolean isSuccess() {
            return audit == AuditStatus.AUDIT_PASS;
        }
    }
}
