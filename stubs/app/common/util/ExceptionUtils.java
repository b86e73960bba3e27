// Stand-in for the real-person verification SDK (not served): exception text for logs.
package app.common.util;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {
    public static String getStackTrace(Throwable e) {
        if (e == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String toLogString(Throwable e) {
        return e == null ? "" : e.getClass().getName() + ": " + e.getMessage() + "\n" + getStackTrace(e);
    }
}
