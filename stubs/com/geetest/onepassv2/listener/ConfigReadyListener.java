// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// called once the gateway settings (id/key) are there.
package com.geetest.onepassv2.listener;

import com.geetest.onepassv2.bean.OnePassParams;

public interface ConfigReadyListener {
    void onConfigReady(OnePassParams params);
}
