// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the SIM's operator: "CM", "CU", "CT" or "" when unknown.
package com.geetest.onelogin.utils;

public class SimInfo {
    private final String operator;

    public SimInfo(String operator) {
        this.operator = operator;
    }

    public String getOperator() {
        return operator;
    }
}
