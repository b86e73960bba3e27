// Stand-in for the real-person verification SDK (not served): one tracking log record.
package app.common.log.model;

import java.io.Serializable;

public class LogEntry implements Serializable {
    public String layer;
    public String service;
    public String method;
    public String params;
    public String msg;
    public long rt;
    public String result;
    public int code;

    public static LogEntry createSdkExceptionLog(String msg, String error, String params) {
        LogEntry entry = new LogEntry();
        entry.setLayer("sdk");
        entry.setService("exception");
        entry.setMethod("sdkException");
        entry.setMsg(msg);
        entry.setResult(error);
        entry.setParams(params);
        entry.setCode(-1);
        return entry;
    }

    public String getLayer() { return layer; }
    public void setLayer(String layer) { this.layer = layer; }
    public String getService() { return service; }
    public void setService(String service) { this.service = service; }
    public String getMethod() { return method; }
    public void setMethod(String method) { this.method = method; }
    public String getParams() { return params; }
    public void setParams(String params) { this.params = params; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public long getRt() { return rt; }
    public void setRt(long rt) { this.rt = rt; }
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
}
