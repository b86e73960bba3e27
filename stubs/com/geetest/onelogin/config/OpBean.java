// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the operator settings of one request; its key decodes the carrier token.
package com.geetest.onelogin.config;

public class OpBean {
    private String key = "";

    public String getKey() {
        return key;
    }
}
