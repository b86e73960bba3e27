package app.util;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Status messages of the chat-room screens: a toast for the user and, when enabled (debug builds),
 * the same line in the log.
 */
public final class ChatRoomStatusUtil {
    private static final String TAG = "ChatRoomStatus";
    private static final Config CONFIG = new Config();

    private ChatRoomStatusUtil() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void showToast(String text) {
        if (CONFIG.isEnabled()) {
            Log.d(TAG, text);
        }
        ToastUtils.showShort(text);
    }

    /** Whether status lines also go to the log. */
    public static final class Config {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }

        public Config setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }
    }
}
