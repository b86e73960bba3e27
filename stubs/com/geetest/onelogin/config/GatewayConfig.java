// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the per-operator settings the pre_gateway call fetched.
package com.geetest.onelogin.config;

import java.util.HashMap;
import java.util.Map;

public class GatewayConfig {
    private final Map<String, OperatorConfig> operatorConfigs = new HashMap<>();
    private volatile String operatorType;
    private volatile String cmChannel = "cm";
    private volatile boolean hasIdKey;

    public String getOperatorType() {
        return operatorType;
    }

    public synchronized void putOperatorConfig(String name, OperatorConfig config) {
        operatorConfigs.put(name, config);
    }

    public synchronized OperatorConfig getOperatorConfig(String name) {
        return operatorConfigs.get(name);
    }

    public String getCmChannel() {
        return cmChannel;
    }

    public void setCmChannel(String cmChannel) {
        this.cmChannel = cmChannel;
    }

    public boolean hasIdKey() {
        return hasIdKey;
    }

    public void setHasIdKey(boolean hasIdKey) {
        this.hasIdKey = hasIdKey;
    }
}
