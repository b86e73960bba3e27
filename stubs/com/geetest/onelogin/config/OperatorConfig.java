// Stand-in for the Geetest OneLogin SDK (not served; the carrier gateway is a sign-in service):
// one operator's gateway settings: operator name, token id/key and url.
package com.geetest.onelogin.config;

import android.text.TextUtils;

public class OperatorConfig {
    private String operator;
    private String tokenId;
    private String tokenKey;
    private String url;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    /** Keeps the operator chosen for this device. */
    public void saveOperator(String operator) {
        this.operator = operator;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean hasIdKey() {
        return !TextUtils.isEmpty(tokenId) && !TextUtils.isEmpty(tokenKey);
    }
}
