// Stand-in for the real-person verification SDK (not served): app facts sent with the logs.
package app.net.request;

import java.io.Serializable;

public class BaseResponse2 implements Serializable {
    public String securityToken;
    public String bssid;
    public String ssid;
    public String sdkVersion;
    public String sdkName;
    public String algorithmVendor;
    public String algorithmVersion;

    public void setSecurityToken(String securityToken) { this.securityToken = securityToken; }
    public void setBssid(String bssid) { this.bssid = bssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public void setSdkName(String sdkName) { this.sdkName = sdkName; }
    public void setAlgorithmVendor(String algorithmVendor) { this.algorithmVendor = algorithmVendor; }
    public void setAlgorithmVersion(String algorithmVersion) { this.algorithmVersion = algorithmVersion; }
}
