// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// ConfigReadyListener for a one-click login request: hands on the OneLoginBean.
package com.geetest.onepassv2.listener;

import com.geetest.onepassv2.bean.OneLoginBean;
import com.geetest.onepassv2.bean.OnePassParams;

public interface PreGateListener extends ConfigReadyListener {
    void onResult(OneLoginBean bean);

    @Override
    default void onConfigReady(OnePassParams params) {
        onResult((OneLoginBean) params);
    }
}
