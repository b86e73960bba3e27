// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the China Mobile "cmss" channel settings, which add a customer id.
package com.geetest.onelogin.config;

public class CmssConfig extends OperatorConfig {
    private String custId;

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
