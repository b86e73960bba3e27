/*
 * Wraps a server reply with a top-level code and message and an optional nested data block. When
 * the data block is present, its status decides success instead of the top-level code.
 */
package app.net.request;

import java.io.Serializable;

public class ApiResponse extends BaseResponse {


    public int code;
    public String msg;
    public ResponseData data;

    public int getCode() {
        return code;
    }

    public ResponseData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getStatusCode() {
        // With data present the nested status wins. For example, code 1 with data.status 0 gives
        // 0, so the call is not a success.
        return data == null ? code : ResponseData.extractStatus(data);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(ResponseData data) {
        this.data = data;
    }

    @Override
    public boolean isSuccess() {
        // Only the value 1 counts as success. Any other code or status, including 0, means
        // failure.
        return getStatusCode() == 1;
    }

    public static class ResponseData implements Serializable {

        public int status;

        public static int extractStatus(ResponseData data) {
            return data.getStatus();
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

}
