// Stand-in for the real-person verification SDK (not served): the outcome of a verification.
package app.net;

public enum AuditStatus {
    AUDIT_NOT, AUDIT_PASS, AUDIT_FAIL, AUDIT_EXCEPTION
}
