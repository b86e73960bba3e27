// Stand-in for the real-person verification SDK (not served): the data of a cloud reply: scan settings and where pictures go.
package app.net.request;

import java.io.Serializable;

public class ResultData implements Serializable {
    public String biometricsConfig;
    public OssCredentials ossConfig;
}
