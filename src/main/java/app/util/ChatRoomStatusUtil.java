package app.util;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Status messages of the chat-room screens, shown to the user as a toast.
 */
public final class ChatRoomStatusUtil {
    private ChatRoomStatusUtil() {
    }

    public static void showToast(String text) {
        ToastUtils.showShort(text);
    }
}
