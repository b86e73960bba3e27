// Stand-in for the real-person verification SDK (not served): tracking written to android.util.Log on the tracking thread.
package app.net.request;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DefaultTrackLogger extends TrackLogger {
    public static final String TAG = "RPTrack";
    public final Map<String, Object> globalParams = new HashMap<>();

    @Override
    public void flush() {
    }

    @Override
    public void logDetailedEvent(final String page, final String eventName, Object arg1, Object arg2, Object arg3, final HashMap<String, String> args) {
        logHandler.post(() -> Log.i(TAG, page + " " + eventName + " " + args));
    }

    @Override
    public void logError(final String tag, final String message, final HashMap<String, String> extras) {
        logHandler.post(() -> Log.e(TAG, tag + " " + message + " " + extras));
    }

    @Override
    public void logEvent(final int eventType, final String category, final String name, final Map<String, Object> params) {
        logHandler.post(() -> Log.i(TAG, eventType + " " + category + " " + name + " " + params));
    }

    @Override
    public void setGlobalParams(Map<String, Object> params) {
        globalParams.putAll(params);
    }
}
