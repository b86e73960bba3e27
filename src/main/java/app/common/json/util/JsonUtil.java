package app.common.json.util;

import com.blankj.utilcode.util.GsonUtils;

/**
 * JSON text of objects handed between screens in intent extras.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static String toJson(Object value) {
        return GsonUtils.toJson(value);
    }
}
