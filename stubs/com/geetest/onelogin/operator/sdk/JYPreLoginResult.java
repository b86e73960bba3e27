// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the masked phone number of a pre-login.
package com.geetest.onelogin.operator.sdk;

public class JYPreLoginResult {
    private final String securityPhone;

    public JYPreLoginResult(String securityPhone) {
        this.securityPhone = securityPhone;
    }

    public String getSecurityPhone() {
        return securityPhone;
    }

    @Override
    public String toString() {
        return "JYPreLoginResult{securityPhone='" + securityPhone + "'}";
    }
}
