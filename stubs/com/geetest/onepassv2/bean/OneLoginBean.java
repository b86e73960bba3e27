// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// a one-click login request: the request parameters plus the operator it goes to.
package com.geetest.onepassv2.bean;

public class OneLoginBean extends OnePassParams {
    private String operator;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    @Override
    public String toString() {
        return "OneLoginBean{processId=" + getProcessId() + ", operator=" + operator + "}";
    }
}
