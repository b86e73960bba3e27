/*
 * Interface through which chat-room events reach the UI, with one method per event.
 * Implementations receive plain notifications and Gift, IntoRoom, RoomUserListBean and RoomUserNo
 * data. A nested helper emulates a Kotlin default argument for onError.
 */
package app.ui.callback;

import com.belvoria.whchat.bean.Gift;
import com.belvoria.whchat.bean.IntoRoom;
import com.belvoria.whchat.bean.RoomUserListBean;
import com.belvoria.whchat.bean.RoomUserNo;

import java.util.HashMap;
import java.util.List;

/**
 * UI 回调：聊天室事件
 */
public interface RoomCallback {
    void onConnected();

    void onError(int code, String message);

    void onVolumeChanged(float volume);

    void onRoomInfoUpdate(HashMap<String, Float> users);

    void onEnterRoom(IntoRoom room);

    void onLeaveRoom();

    void onKicked();

    void onGiftReceived(Gift gift);

    void onUserListLoaded(RoomUserListBean userList);

    void onMicChanged();

    void onOnlineUsersLoaded(List<RoomUserNo> users);

    void onUserJoined(IntoRoom room);

    /* ================= 静态内部类：Kotlin 默认参数桥接 ================= */

    
    final class RoomCallbackDefaults {
        /**
         * Kotlin default-argument bridge. Mask bit 0x2 marks message as omitted, so it is replaced
         * by an empty string before calling thiz.onError; for example, mask 2 with code 5 calls
         * onError(5, ""). A non-null constructorMarker throws, because super calls with default
         * arguments are rejected.
         */
        public static void onError(RoomCallback thiz, int code, String message, int mask, Object constructorMarker) {
            if (constructorMarker != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: onError");
            }
            if ((mask & 0x2) != 0) {
                message = "";
            }
            thiz.onError(code, message);
        }
    }
}
