// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the carrier token (and operator token) of a login.
package com.geetest.onelogin.operator.sdk;

public class JYLoginResult {
    private final String token;
    private final String opToken;

    public JYLoginResult(String token, String opToken) {
        this.token = token;
        this.opToken = opToken;
    }

    public String getToken() {
        return token;
    }

    public String getOpToken() {
        return opToken;
    }

    @Override
    public String toString() {
        return "JYLoginResult{opToken='" + opToken + "'}";
    }
}
