// Stand-in for the Zego Express SDK (im.zego, not served); this class is not in the real SDK. It is the
// stand-in's "server": the rooms of every engine in this process, the durations of media URLs, and the
// main-thread Handler every callback goes through.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import im.zego.zegoexpress.callback.IZegoEventHandler;

/**
 * Rooms route custom commands, user updates and stream updates between the engines logged into them.
 * A test makes a second user with createUserEngine, logs it into the app's room, and runs the main
 * looper to get the callbacks. Statics outlive a test: call reset() between tests.
 */
public final class ZegoRoomServer {
    /** Length of a media URL with no setMediaDuration. */
    public static final long DEFAULT_MEDIA_DURATION = 10 * 60 * 1000L;

    private static final Map<String, List<ZegoExpressEngine>> rooms = new LinkedHashMap<>();
    private static final Map<String, Long> mediaDurations = new HashMap<>();
    private static Handler handler;

    private ZegoRoomServer() {
    }

    /** Another user's engine in this process (as on a second phone); getEngine() does not return it. */
    public static ZegoExpressEngine createUserEngine(IZegoEventHandler eventHandler) {
        return new ZegoExpressEngine(null, eventHandler);
    }

    /** Length of the media at url; 0 or less makes loadResource fail. */
    public static void setMediaDuration(String url, long millisecond) {
        mediaDurations.put(url, millisecond);
    }

    /** Drops every room, media duration, pending callback and the engine getEngine() returns. */
    public static void reset() {
        for (List<ZegoExpressEngine> members : new ArrayList<>(rooms.values())) {
            for (ZegoExpressEngine e : new ArrayList<>(members)) {
                e.release();
            }
        }
        rooms.clear();
        mediaDurations.clear();
        ZegoExpressEngine.destroyEngine(null);
        handler().removeCallbacksAndMessages(null);
    }

    static List<ZegoExpressEngine> members(String roomID) {
        List<ZegoExpressEngine> list = rooms.get(roomID);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    static void join(ZegoExpressEngine engine, String roomID) {
        List<ZegoExpressEngine> list = rooms.get(roomID);
        if (list == null) {
            list = new ArrayList<>();
            rooms.put(roomID, list);
        }
        list.add(engine);
    }

    static void leave(ZegoExpressEngine engine, String roomID) {
        List<ZegoExpressEngine> list = rooms.get(roomID);
        if (list != null) {
            list.remove(engine);
            if (list.isEmpty()) {
                rooms.remove(roomID);
            }
        }
    }

    /** The engine publishing streamID, or null. */
    static ZegoExpressEngine publisherOf(String streamID) {
        for (List<ZegoExpressEngine> list : rooms.values()) {
            for (ZegoExpressEngine e : list) {
                if (streamID.equals(e.publishingStreamID)) {
                    return e;
                }
            }
        }
        return null;
    }

    static long mediaDuration(String url) {
        Long duration = mediaDurations.get(url);
        return duration == null ? DEFAULT_MEDIA_DURATION : duration;
    }

    static Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    static void post(Runnable task) {
        handler().post(task);
    }
}
