// Stand-in for the real-person verification SDK (not served): the shared TrackLogger: hands every record to the installed one.
package app.net.request;

import java.util.HashMap;
import java.util.Map;

public class TrackLoggerImpl extends TrackLogger {
    @Override
    public void flush() {
        if (instance != null) instance.flush();
    }

    @Override
    public void logDetailedEvent(String page, String eventName, Object arg1, Object arg2, Object arg3, HashMap<String, String> args) {
        if (instance != null) instance.logDetailedEvent(page, eventName, arg1, arg2, arg3, args);
    }

    @Override
    public void logError(String tag, String message, HashMap<String, String> extras) {
        if (instance != null) instance.logError(tag, message, extras);
    }

    @Override
    public void logEvent(int eventType, String category, String name, Map<String, Object> params) {
        if (instance != null) instance.logEvent(eventType, category, name, params);
    }

    @Override
    public void setGlobalParams(Map<String, Object> params) {
        if (instance != null) instance.setGlobalParams(params);
    }
}
