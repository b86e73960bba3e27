/*
 * Serializable device info extended with two token strings plus the app name and version, set
 * through plain setters. Only the tokens have getters here, although all four fields are public.
 */
package app.net.request;

import java.io.Serializable;

public class TokenInfo extends DeviceInfo implements Serializable {
    public String umidToken;
    public String wuaToken;
    public String appName;
    public String appVersion;

    public TokenInfo() {
    }

    public void setUmidToken(String umidToken) {
        this.umidToken = umidToken;
    }

    public void setWuaToken(String wuaToken) {
        this.wuaToken = wuaToken;
    }

    public String getWuaToken() {
        return this.wuaToken;
    }

    public String getUmidToken() {
        return this.umidToken;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
