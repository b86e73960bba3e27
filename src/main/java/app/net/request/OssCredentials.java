/*
 * Serializable bean describing an object-storage upload target: endpoint, bucket, key, secret,
 * path, token and an expiry value. The fields are public and also have getters and setters, so
 * callers may use either. The class performs no validation.
 */
package app.net.request;

import java.io.Serializable;

public class OssCredentials implements Serializable {

    public String endPoint;

    public String bucket;

    public String key;

    public String secret;

    public String path;

    public String token;

    /**
     * Nothing in this class compares expired with the clock. Any expiry check belongs to whoever
     * reads it.
     */
    public long expired;

    public void setExpired(long expired) {
        this.expired = expired;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    public String getBucket() {
        return bucket;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public long getExpired() {
        return expired;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
}
