package app.audio

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/**
 * The app's side of the NetEase IM: the IM login of the app user, the IM account of a uid, the
 * one-to-one greeting, and the one chat room of the voice/video room the user is in (enter, send,
 * exit, its observers).
 *
 * An IM account is the login's yx_user_pre followed by the uid, so the uid can be read back from
 * the account's trailing digits.
 */
class ChatRoomManager private constructor() {

    /** The NIM chat room entered last and not left yet, or null. */
    private var roomId: String? = null

    private var receiveObserver: Observer<List<ChatRoomMessage>>? = null

    private val statusObserver = Observer<ChatRoomStatusChangeData> { data ->
        // A room the server put the user out of is no longer the current one.
        if (data.roomId == roomId && data.status.wontAutoLogin()) {
            roomId = null
        }
    }

    /**
     * Logs in to the IM with the app user's uid and the yx_token of the login answer. The outcome
     * is kept under AppStorage's login-success key.
     */
    fun login(uid: Int, yxToken: String) {
        val info = LoginInfo(getAccountId(uid), yxToken)
        NimUIKit.login(info, object : RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo) {
                SPUtils.getInstance(AppStorage.PREFS_NAME).put(AppStorage.LOGIN_SUCCESS_KEY, true)
            }

            override fun onFailed(code: Int) {
                LogUtils.e("IM login failed: $code")
                SPUtils.getInstance(AppStorage.PREFS_NAME).put(AppStorage.LOGIN_SUCCESS_KEY, false)
            }

            override fun onException(exception: Throwable) {
                LogUtils.e("IM login failed", exception)
                SPUtils.getInstance(AppStorage.PREFS_NAME).put(AppStorage.LOGIN_SUCCESS_KEY, false)
            }
        })
    }

    /** The IM account of an app user: the stored login's yx_user_pre followed by the uid. */
    fun getAccountId(uid: Int): String {
        val prefix = AppStorage.ACCESS.loginInfo?.yx_user_pre ?: ""
        return prefix + uid
    }

    fun accountOf(uid: Int): String = getAccountId(uid)

    /** Sends a text to the app user uid; the callback tells whether it went. */
    fun sendP2PMessage(uid: Int, text: String, callback: RequestCallback<Void>) {
        val message = MessageBuilder.createTextMessage(getAccountId(uid), SessionTypeEnum.P2P, text)
        NIMClient.getService(MsgService::class.java).sendMessage(message, false).setCallback(callback)
    }

    // ---- chat room

    /** Enters a NIM chat room as the app user (nick and head of the stored login). */
    fun enterRoom(roomId: String, callback: RequestCallback<EnterChatRoomResultData>) {
        val data = EnterChatRoomData(roomId)
        AppStorage.ACCESS.loginInfo?.let {
            data.nick = it.nick_name
            data.avatar = it.head
        }
        NIMClient.getService(ChatRoomService::class.java).enterChatRoom(data)
            .setCallback(object : RequestCallback<EnterChatRoomResultData> {
                override fun onSuccess(param: EnterChatRoomResultData) {
                    this@ChatRoomManager.roomId = roomId
                    callback.onSuccess(param)
                }

                override fun onFailed(code: Int) {
                    callback.onFailed(code)
                }

                override fun onException(exception: Throwable) {
                    callback.onException(exception)
                }
            })
    }

    fun exitRoom(roomId: String) {
        NIMClient.getService(ChatRoomService::class.java).exitChatRoom(roomId)
        if (roomId == this.roomId) {
            this.roomId = null
        }
    }

    fun exitCurrentRoom() {
        roomId?.let { exitRoom(it) }
    }

    /** A text message of the current room that is only shown here, not sent. */
    fun createTextMessage(text: String): ChatRoomMessage {
        return ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text)
    }

    /** A tip line of the current room, shown here only. */
    fun createTipMessage(text: String?): ChatRoomMessage {
        val message = ChatRoomMessageBuilder.createTipMessage(roomId)
        message.content = text
        return message
    }

    /** Sends a text (the JSON of a ChatMessageBean) to the current room. */
    fun sendText(text: String, callback: RequestCallback<Void>) {
        val message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text)
        NIMClient.getService(ChatRoomService::class.java).sendMessage(message, false).setCallback(callback)
    }

    /** Registers (or drops) the observer of the current room's incoming messages. */
    fun observeReceiveMessage(register: Boolean, observer: Observer<List<ChatRoomMessage>>) {
        receiveObserver?.let {
            NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(it, false)
        }
        receiveObserver = if (register) observer else null
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(observer, register)
    }

    /** Registers again, or drops, the observer given last to observeReceiveMessage. */
    fun observeReceiveMessage(register: Boolean) {
        val observer = receiveObserver ?: return
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(observer, register)
        if (!register) {
            receiveObserver = null
        }
    }

    fun observeOnlineStatus(register: Boolean) {
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeOnlineStatus(statusObserver, register)
    }

    companion object {
        @JvmField
        val INSTANCE = ChatRoomManager()

        @JvmField
        val instance = INSTANCE

        fun login(uid: Int, yxToken: String) = INSTANCE.login(uid, yxToken)

        fun getAccountId(uid: Int): String = INSTANCE.getAccountId(uid)
    }
}
