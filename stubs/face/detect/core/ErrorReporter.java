// Stand-in for the real-person verification SDK (not served): reports a scan error of one kind.
package face.detect.core;

import app.common.log.Logger;

public class ErrorReporter {
    public final Class<?> kind;
    public int lastCode;
    public String lastMessage;

    public ErrorReporter(Class<?> kind) {
        this.kind = kind;
    }

    public static ErrorReporter of(Class<?> kind) {
        return new ErrorReporter(kind);
    }

    public void report(int code, String message) {
        lastCode = code;
        lastMessage = message;
        Logger.error(kind.getSimpleName(), code + " " + message);
    }
}
