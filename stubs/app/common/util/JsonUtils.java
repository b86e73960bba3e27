// Stand-in for the real-person verification SDK (not served): JSON helpers, done with fastjson.
package app.common.util;

import com.alibaba.fastjson.JSON;

public class JsonUtils {
    public static boolean isJson(String text) {
        if (text == null) {
            return false;
        }
        String t = text.trim();
        if (!(t.startsWith("{") || t.startsWith("["))) {
            return false;
        }
        try {
            JSON.parse(t);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }
}
