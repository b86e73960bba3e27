package lib.util;

import com.blankj.utilcode.util.LogUtils;

/**
 * Switch for the status logging that the chat-room code writes through LogUtils.
 */
public final class ChatRoomStatusUtil {
    private static final Config CONFIG = new Config();

    private ChatRoomStatusUtil() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static final class Config {
        public Config setEnabled(boolean enabled) {
            LogUtils.getConfig().setLogSwitch(enabled);
            return this;
        }
    }
}
