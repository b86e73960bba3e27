// Stand-in for the real-person verification SDK (not served): who sends the logs: client type, app and device.
package app.net.request;

import java.io.Serializable;

public class ClientInfo implements Serializable {
    public String clientType;
    public ResponseWrapper appInfo;
    public TokenInfo deviceInfo;

    public void setClientType(String clientType) { this.clientType = clientType; }
    public void setAppInfo(ResponseWrapper appInfo) { this.appInfo = appInfo; }
    public void setDeviceInfo(TokenInfo deviceInfo) { this.deviceInfo = deviceInfo; }
}
