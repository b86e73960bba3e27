/*
 * Abstract event-logging API reached through one process-wide TrackLoggerImpl; each instance owns
 * a background thread and a Handler for log work.
 */
package app.net.request;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Map;

public abstract class TrackLogger {

    public TrackLogger instance;

    public HandlerThread logThread;

    public Handler logHandler;

    /**
     * Each instance starts its own HandlerThread, so work posted to logHandler runs in order on
     * that thread instead of the caller's.
     */
    public TrackLogger() {
        HandlerThread handlerThread = new HandlerThread("rp_easytrack_thread");
        this.logThread = handlerThread;
        handlerThread.start();
        this.logHandler = new Handler(this.logThread.getLooper());
    }

    /**
     * Always returns the Holder singleton; whenever no delegate is stored, it first stores
     * SdkProvider's config in that singleton's instance field.
     */
    public static TrackLogger getInstance() {
        if (Holder.INSTANCE.instance == null) {
            setInstance(SdkProvider.getInstance().getConfig());
        }
        return Holder.INSTANCE;
    }

    public static void setInstance(TrackLogger instance) {
        Holder.INSTANCE.instance = instance;
    }

    public abstract void flush();

    public abstract void logDetailedEvent(String page, String eventName, Object arg1, Object arg2, Object arg3, HashMap<String, String> args);

    public abstract void logError(String tag, String message, HashMap<String, String> extras);

    public abstract void logEvent(int eventType, String category, String name, Map<String, Object> params);

    public abstract void setGlobalParams(Map<String, Object> params);

    /**
     * Holder is loaded on first use, so the singleton is built lazily.
     */
    public static final class Holder {
        public static final TrackLogger INSTANCE = new TrackLoggerImpl();
    }
}
