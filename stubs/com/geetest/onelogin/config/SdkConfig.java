// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// the state of one token request made through the operator SDK (TokenTask); results go to the
// listener of the request's OnePassParams.
package com.geetest.onelogin.config;

import com.geetest.onepassv2.bean.OnePassParams;

public class SdkConfig {
    private final OnePassParams params;
    private final OpBean opBean = new OpBean();
    private String operator;
    private String tokenId;
    private String tokenKey;
    private int sdkTimeout;
    private volatile boolean timeout;
    private long requestTokenTime;
    private long preGetTokenTime;
    private String message;
    private String token;
    private String opToken;
    private String gwAuth;
    private String opCode;
    private String number;

    public SdkConfig(OnePassParams params, String operator, String tokenId, String tokenKey) {
        this.params = params;
        this.operator = operator;
        this.tokenId = tokenId;
        this.tokenKey = tokenKey;
        this.sdkTimeout = params.getTimeout();
    }

    public OnePassParams getParams() {
        return params;
    }

    public String getAppId() {
        return params.getCustomId();
    }

    public String getProcessId() {
        return params.getProcessId();
    }

    public String getOperator() {
        return operator;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getTokenKey() {
        return tokenKey;
    }

    public int getSdkTimeout() {
        return sdkTimeout;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public void setRequestTokenTime(long requestTokenTime) {
        this.requestTokenTime = requestTokenTime;
    }

    public void setPreGetTokenTime(long preGetTokenTime) {
        this.preGetTokenTime = preGetTokenTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOpToken() {
        return opToken;
    }

    public void setOpToken(String opToken) {
        this.opToken = opToken;
    }

    public void setGwAuth(String gwAuth) {
        this.gwAuth = gwAuth;
    }

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public OpBean getOpBean() {
        return opBean;
    }
}
