/*
 * Response model whose success test looks only at the integer code: isSuccess is true exactly when
 * code equals 200, regardless of the inherited string fields, and the payload sits in data with a
 * message in msg.
 */
package app.net.request;

public class ApiResult extends BaseResponse {

    public int code;
    public ResultData data;
    public String msg;


    @Override
    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public ResultData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(ResultData data) {
        this.data = data;
    }


}
