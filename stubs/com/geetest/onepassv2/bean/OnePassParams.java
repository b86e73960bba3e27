// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the parameters and state of one token request. The gateway address is the setting (system
// property) "onelogin.gateway.url", by default http://127.0.0.1 (nothing answers there on this
// machine, so no carrier token comes back).
package com.geetest.onepassv2.bean;

import com.geetest.onepassv2.listener.OnePassListener;

import java.security.SecureRandom;
import java.util.UUID;

public class OnePassParams {
    public static final String GATEWAY_URL_PROPERTY = "onelogin.gateway.url";
    public static final String DEFAULT_GATEWAY_URL = "http://127.0.0.1";

    private String customId;
    private final String processId = UUID.randomUUID().toString().replace("-", "");
    private final String random = newRandom();
    private String tokenId;
    private String tokenKey;
    private String custId;
    private String requestTime;
    private String sessionId;
    private String operatorType;
    private String clientTime;
    private String token;
    private int timeout = 5000;
    private OnePassListener listener;
    private volatile boolean cancelled;

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    public String getProcessId() {
        return processId;
    }

    public String getRandom() {
        return random;
    }

    public String getBaseUrl() {
        return System.getProperty(GATEWAY_URL_PROPERTY, DEFAULT_GATEWAY_URL);
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public void setTokenKey(String tokenKey) {
        this.tokenKey = tokenKey;
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getOperatorType() {
        return operatorType;
    }

    public void setOperatorType(String operatorType) {
        this.operatorType = operatorType;
    }

    public void setClientTime(String clientTime) {
        this.clientTime = clientTime;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public OnePassListener getListener() {
        return listener;
    }

    public void setListener(OnePassListener listener) {
        this.listener = listener;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    private static String newRandom() {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom r = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(r.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
