// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// holds the gateway settings of this process; requests are the unsigned kind.
package com.geetest.onepassv2.manager;

import com.geetest.onelogin.config.GatewayConfig;

public class OnePassManager {
    private static final OnePassManager INSTANCE = new OnePassManager();
    private final GatewayConfig config = new GatewayConfig();

    public static OnePassManager getInstance() {
        return INSTANCE;
    }

    public GatewayConfig getConfig() {
        return config;
    }

    public boolean isSignedRequest() {
        return false;
    }
}
