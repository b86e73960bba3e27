/*
 * Holds one shared string-keyed map of objects behind a lazily created instance, guarding each
 * read and write with a lock on the map itself.
 */
package app.net.request;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CacheMap {
    public static CacheMap instance;
    public HashMap<String, Object> cache = new HashMap<>();

    public static CacheMap getInstance() {
        if (instance == null) {
            instance = new CacheMap();
        }
        return instance;
    }

    public Object get(String key) {
        synchronized (cache) {
            if (cache.containsKey(key)) {
                return cache.get(key);
            }
            return null;
        }
    }

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }

    /**
     * Null keys or values are dropped without error, so a null from get normally means there is no
     * entry.
     */
    public void put(String key, Object value) {
        synchronized (cache) {
            if (key != null && value != null) {
                cache.put(key, value);
            }
        }
    }

    /**
     * Returns the map's own entry view, so later changes to the cache show through it after the
     * lock is released.
     */
    public Set<Map.Entry<String, Object>> entries() {
        synchronized (cache) {
            return cache.entrySet();
        }
    }

    public void remove(String key) {
        synchronized (cache) {
            if (cache.containsKey(key)) {
                cache.remove(key);
            }
        }
    }
}
