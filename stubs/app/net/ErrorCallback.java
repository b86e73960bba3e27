// Stand-in for the real-person verification SDK (not served): receives the outcome of a verification: status, code and message.
package app.net;

public interface ErrorCallback {
    void onResult(AuditStatus status, String code, String msg);
}
