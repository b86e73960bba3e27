/*
 * Holds the state of the one current chat room and routes Zego engine callbacks to whichever
 * presenter is bound. joinRoom records the room, logs into Zego as the stored login user, starts
 * sound-level monitoring and installs the handler. bindPresenter supplies the mode and presenter
 * that the callbacks forward to. leaveRoom logs out, stops the ChatRoomManager observers and
 * resets every field along with the controller and menu singletons. Presenter calls go through a
 * safe call, so events that arrive before bindPresenter or after leaveRoom do not reach any
 * presenter.
 */
package app.chatroom

import app.audio.AppStorage
import app.audio.ChatRoomManager
import app.audio.RoomState
import app.chatroom2.ChatRoomPresenter
import app.share.bean.Badge
import app.http.CustomCommandBean
import app.chat.room.RoomMenu
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.activities.room.LanguageChatRoomActivity
import com.belvoria.whchat.activities.room.VideoChatRoomActivity
import com.belvoria.whchat.activities.room.VideoChatRoomV2Activity
import com.belvoria.whchat.bean.IntoRoom
import com.belvoria.whchat.zego.Zego
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.entity.ZegoUser
import org.greenrobot.eventbus.EventBus

object ZegoRoomManager {

    var mode = 0

    var roomId = ""

    var intoRoom: IntoRoom? = null
        private set

    var presenter: ChatRoomPresenter? = null
        private set

    var roomStatus = 0
        private set

    var streamStatus = 0
        private set

    /**
     * Teardown mirrors joinRoom: it leaves the Zego room first, then stops message and
     * online-status observation and exits the current room before clearing local state, so a later
     * joinRoom starts from empty values.
     */
    fun leaveRoom() {
        Zego.logoutRoom()

        ChatRoomManager.instance.apply {
            observeReceiveMessage(false)
            observeOnlineStatus(false)
            exitCurrentRoom()
        }

        roomStatus = 0
        streamStatus = 0
        mode = 0
        roomId = ""
        intoRoom = null
        presenter = null
        ChatRoomController.INSTANCE.reset()
        RoomMenu.INSTANCE.setKeyword("")
    }

    fun bindPresenter(mode: Int, presenter: ChatRoomPresenter) {
        this.mode = mode
        this.presenter = presenter
    }

    /**
     * roomId is stored as text because Zego identifies rooms by string; the handler is installed
     * after loginRoom, and the presenter, if any, comes separately from bindPresenter.
     */
    fun joinRoom(intoRoom: IntoRoom) {
        this.roomId = intoRoom.room_id.toString()
        this.intoRoom = intoRoom
        Zego.loginRoom(roomId,
            AppStorage.ACCESS.getLoginInfo()?.uid.toString(),
            AppStorage.ACCESS.getLoginInfo()?.nick_name.toString()
            )
        Zego.startSoundLevelMonitor()
        Zego.setEventHandler(eventHandler)
    }

    /**
     * This one handler instance is shared by every joinRoom call; its callbacks read presenter at
     * call time rather than capturing it.
     */
    private val eventHandler = object : IZegoEventHandler() {

        //room
        override fun onRoomStateUpdate(
            roomID: String?,
            state: ZegoRoomState?,
            errorCode: Int,
            extendedData: org.json.JSONObject?
        ) {
            super.onRoomStateUpdate(roomID, state, errorCode, extendedData)
            // Users are refreshed only when the reported state is CONNECTING and errorCode is 0;
            // other states and any non-zero error are passed to super only.
            if (state == ZegoRoomState.CONNECTING && errorCode == 0) {
                presenter?.refreshRoomUsers(roomID)
            }
        }

        override fun onDebugError(errorCode: Int, funcName: String?, info: String?) {
            super.onDebugError(errorCode, funcName, info)

            ToastUtils.showShort("机构报错")

            LogUtils.d("onDebugError", info)

        }

        /**
         * 监听当前房间成员列表变化（其他人进出）
         * @param roomID 房间 ID
         * @param updateType 变化方式，增加或删除
         * @param userList 成员列表
         */
        override fun onRoomUserUpdate(
            roomID: String?,
            updateType: ZegoUpdateType?,
            userList: ArrayList<ZegoUser>?
        ) {
            super.onRoomUserUpdate(roomID, updateType, userList)

        }

        // 本端采集音量回调
        override fun onCapturedSoundLevelUpdate(soundLevel: Float) {
            super.onCapturedSoundLevelUpdate(soundLevel)
            presenter?.updateSoundLevel(soundLevel)
        }

        // 远端音量回调
        override fun onRemoteSoundLevelUpdate(soundLevels: HashMap<String, Float>?) {
            super.onRemoteSoundLevelUpdate(soundLevels)
            // The map from Zego is forwarded whole to the presenter.
            presenter?.updateSoundLevels(soundLevels!!)
        }

        //自定义指令IM
        override fun onIMRecvCustomCommand(
            roomID: String?,
            fromUser: ZegoUser?,
            command: String?
        ) {

            super.onIMRecvCustomCommand(roomID, fromUser, command)

            // The command JSON is parsed into CustomCommandBean, and its status field alone picks
            // the action; statuses outside the listed ones are ignored.
            val data = GsonUtils.fromJson(command, CustomCommandBean::class.java)

            when (data.status) {
                100, 666, 107, 138, 139, 104, 105, 106 -> {
                    when (data.status) {
                        100, 666, 107 -> {
                            // Status 100 calls loadRoomUsers with the fixed arguments 1 and 3,
                            // while 666 and 107 take the lighter refreshRoomUsers path.
                            if (data.status == 100) {
                                presenter?.loadRoomUsers(roomID!!, 1, 3)
                            } else {
                                presenter?.refreshRoomUsers(roomID)
                            }
                        }

                        138 -> {
                            // For 138 this client stops publishing its own stream, then replies
                            // with status 139 to the sender only, addressed by the sender's uid
                            // and nike_name from the command.
                            Zego.stopPublishingStream()
                            Zego.sendCustomCommand(
                                GsonUtils.toJson(CustomCommandBean().apply {
                                    status = 139
                                }),
                                arrayListOf(ZegoUser(data.uid.toString(), data.nike_name))
                            )
                        }

                        139 -> {
                            // Receiving 139 only posts a Badge event on the default EventBus, for
                            // subscribers to handle.
                            EventBus.getDefault().post(Badge())
                        }

                        104, 105, 106 -> {

                            // For 104 to 106 the client stops publishing, shows the server's
                            // message, marks the room exited and finishes all three room activity
                            // types, so whichever one is open gets closed.
                            Zego.stopPublishingStream()

                            ToastUtils.showShort(data.message)

                            RoomState.INSTANCE.exitRoom()

                            //关闭房间
                            ActivityUtils.finishActivity(LanguageChatRoomActivity::class.java)
                            ActivityUtils.finishActivity(VideoChatRoomActivity::class.java)
                            ActivityUtils.finishActivity(VideoChatRoomV2Activity::class.java)
                        }

                    }
                }
            }
        }
    }

}
