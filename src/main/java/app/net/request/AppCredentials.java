/*
 * Serializable holder of an app key, an integer code and a signature, each with a plain getter and
 * setter; the fields are also public, so callers can bypass the accessors.
 */
package app.net.request;

import java.io.Serializable;

public class AppCredentials implements Serializable {

    public String appkey;
    public int code;
    public String signature;

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getAppkey() {
        return this.appkey;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }
}
