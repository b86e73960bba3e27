// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// answer of YJYZ.login.
package com.geetest.onelogin.operator.sdk;

public interface JYLoginCallback {
    void onComplete(JYLoginResult result);

    void onFailure(JYException e);
}
