/*
 * Turns a raw response string into a BaseResponse of a configurable class and routes it to
 * onSuccess or onFailure, while I/O errors go to onNetworkError. Callers set responseClass before
 * processResponse runs, or BaseResponse is used.
 */
package app.net.request;

import app.common.log.Logger;
import app.common.util.JsonUtils;

import java.io.IOException;

public abstract class ResponseHandler {
    public static final String TAG = "vb";
    public Class<? extends BaseResponse> responseClass = BaseResponse.class;

    public abstract void onFailure(BaseResponse baseResponse);

    public abstract void onNetworkError(IOException iOException);

    public abstract void onSuccess(BaseResponse baseResponse);

    public final BaseResponse parseResponse(String response, Class<? extends BaseResponse> cls) {
        try {
            if (JsonUtils.isJson(response)) {
                return JsonUtils.fromJson(response, cls);
            }
            // Non-JSON bodies are wrapped as the response message
            BaseResponse baseResponse = cls.newInstance();
            baseResponse.retMsg = response;
            return baseResponse;
        } catch (Exception e) {
            Logger.error(TAG, "analyzeResponse fail ,jsonResponse is " + response);
            return new BaseResponse() {
                @Override
                public boolean isSuccess() {
                    return false;
                }
            };
        }
    }

    public void onIoError(IOException iOException) {
        onNetworkError(iOException);
    }

    public void setResponseClass(Class<? extends BaseResponse> cls) {
        this.responseClass = cls;
    }

    public void processResponse(String response) {
        BaseResponse parseResponse = parseResponse(response, this.responseClass);
        // A null parse result is passed to onFailure as null, so onFailure implementations must
        // tolerate a null argument.
        if (parseResponse == null || !parseResponse.isSuccess()) {
            onFailure(parseResponse);
        } else {
            onSuccess(parseResponse);
        }
    }
}
