/*
 * Response model with a numeric code, a message and a list payload, where success means a 2xx
 * code.
 */
package app.net.request;

import java.util.List;

public class ApiResponse2 extends BaseResponse {

    public int code;

    public List<Object> data;

    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public boolean isSuccess() {
        // 200 through 299 count as success; 300 fails, and so does 0, the value when code was
        // never set.
        return this.code >= 200 && this.code < 300;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
