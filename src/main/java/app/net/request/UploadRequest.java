package app.net.request;

import app.common.log.model.LogEntry;

import java.io.Serializable;
import java.util.List;

/**
 * The JSON body posted by WirelessLogUploader.sendLogs. Its fields are filled through the setters
 * just before sending.
 */
public class UploadRequest
        implements Serializable {

    @f.a.a.a.b(name = "clientInfo")
    public ClientInfo clientInfo;

    @f.a.a.a.b(name = "verifyToken")
    public String verifyToken;

    @f.a.a.a.b(name = "wirelessLogs")
    public List<LogEntry> wirelessLogs;

    public void setWirelessLogs(List<LogEntry> wirelessLogs) {
        this.wirelessLogs = wirelessLogs;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public List<LogEntry> getWirelessLogs() {
        return wirelessLogs;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }


    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }
}
