/*
 * Serializable body for the wireless log upload, holding client info, a verify token and the log
 * entries, each with a getter and setter.
 */
package app.net.request;

import com.alibaba.fastjson.annotation.JSONField;
import app.common.log.model.LogEntry;

import java.io.Serializable;
import java.util.List;

public class UploadRequest
        implements Serializable {

    /**
     * The fastjson names equal the field names, so the JSON keys stay fixed even if the fields are
     * renamed.
     */
    @JSONField(name = "clientInfo")
    public ClientInfo clientInfo;

    @JSONField(name = "verifyToken")
    public String verifyToken;

    @JSONField(name = "wirelessLogs")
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
