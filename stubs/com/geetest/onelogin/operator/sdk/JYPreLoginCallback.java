// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// answer of YJYZ.preLogin.
package com.geetest.onelogin.operator.sdk;

public interface JYPreLoginCallback {
    void onComplete(JYPreLoginResult result);

    void onFailure(JYException e);
}
