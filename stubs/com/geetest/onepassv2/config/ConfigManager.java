// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the operator chosen for this device (set once known), with its token id/key when present.
package com.geetest.onepassv2.config;

import com.geetest.onelogin.config.OperatorConfig;

public class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();
    private final OperatorConfig operatorConfig = new OperatorConfig();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public OperatorConfig getOperatorConfig() {
        return operatorConfig;
    }
}
