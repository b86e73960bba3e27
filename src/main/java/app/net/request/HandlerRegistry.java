/*
 * Maps topic strings to handler classes in one static list shared by all callers, and dispatches a
 * call by topic to a new handler instance. registerHandlers fills the list, findHandlerClass scans
 * it in order, and dispatch combines that lookup with reflective construction and init. Handlers
 * must be registered before dispatch can find them, and clearHandlers empties the list for
 * everyone.
 */
package app.net.request;

import android.content.Context;
import android.text.TextUtils;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import java.util.ArrayList;
import java.util.List;

public class HandlerRegistry {
    /**
     * Registration appends without removing duplicates, and lookup returns the first match, so an
     * earlier class registered for a topic shadows any later one.
     */
    public static List<Entry> handlers = new ArrayList<>();

    public static class Entry {
        public String topic;
        public Class<? extends BaseWebModule> handlerClass;

        public Entry(String topic, Class<? extends BaseWebModule> handlerClass) {
            this.topic = topic;
            this.handlerClass = handlerClass;
        }
    }

    public static Class<? extends BaseWebModule> findHandlerClass(String topic) {
        for (Entry entry : handlers) {
            // TextUtils.equals compares null-safely, so a null topic matches only an entry whose
            // topic is also null.
            if (TextUtils.equals(topic, entry.topic)) {
                return entry.handlerClass;
            }
        }
        return null;
    }

    public static void clearHandlers() {
        handlers.clear();
    }

    public static void registerHandlers(Class<? extends BaseWebModule>[] clsArr) {
        if (clsArr != null) {
            for (Class<? extends BaseWebModule> cls : clsArr) {
                Topic topic = cls.getAnnotation(Topic.class);
                // A class without @Topic is keyed by its fully qualified class name.
                String name = topic != null ? topic.topic() : cls.getName();
                handlers.add(new Entry(name, cls));
            }
        }
    }

    public static boolean dispatch(Context context, String topic, String params, WVCallBackContext resultCallback) {
        Class<? extends BaseWebModule> handlerClass = findHandlerClass(topic);
        if (handlerClass == null) {
            return false;
        }
        try {
            // Each dispatch builds a new instance through the no-argument constructor, so no
            // handler state carries over between calls.
            handlerClass.newInstance().init(context, params, resultCallback);
            return true;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return false;
        } catch (InstantiationException e) {
            e.printStackTrace();
            return false;
        }
    }
}
