// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// an error from the carrier (operator) SDK: a numeric code and a message.
package com.geetest.onelogin.operator.sdk;

public class JYException extends Exception {
    private final int code;
    private final String msg;

    public JYException(int code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "JYException{code=" + code + ", msg='" + msg + "'}";
    }
}
