package lib.util;

import com.blankj.utilcode.util.AppUtils;

/**
 * Whether this is a debug build, read from the installed application's flags.
 */
public final class DebugUtil {
    private DebugUtil() {
    }

    public static boolean isDebug() {
        return AppUtils.isAppDebug();
    }
}
