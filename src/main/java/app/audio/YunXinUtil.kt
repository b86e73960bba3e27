package app.audio

import app.ui.callback.SuccessCallback
import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData

/**
 * The NIM chat room of a voice/video room: entering it as the app user, its tip lines and the
 * observer of its messages. Everything goes through ChatRoomManager's current room.
 */
object YunXinUtil {

    /**
     * Enters the NIM chat room (the room's yx_room_id) and watches its entry state; the callback
     * runs once the room is entered. A failed entry is only logged.
     */
    fun enterChatRoom(roomId: String, callback: SuccessCallback) {
        ChatRoomManager.instance.enterRoom(roomId, object : RequestCallback<EnterChatRoomResultData> {
            override fun onSuccess(param: EnterChatRoomResultData) {
                ChatRoomManager.instance.observeOnlineStatus(true)
                callback.onSuccess()
            }

            override fun onFailed(code: Int) {
                LogUtils.e("enter chat room $roomId failed: $code")
            }

            override fun onException(exception: Throwable) {
                LogUtils.e("enter chat room $roomId failed", exception)
            }
        })
    }

    /** A tip line of the current chat room, shown in the list only. */
    fun createTipMessage(content: String?): ChatRoomMessage {
        return ChatRoomManager.instance.createTipMessage(content)
    }

    /** Registers (true) or drops (false) the observer of the current chat room's messages. */
    fun observeReceiveMessage2(register: Boolean, observer: Observer<List<ChatRoomMessage>>) {
        ChatRoomManager.instance.observeReceiveMessage(register, observer)
    }
}
