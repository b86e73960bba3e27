package app.audio

import androidx.fragment.app.FragmentActivity
import app.chat.room.ActivityRouter
import app.http.BaseRequest
import app.http.DefaultApiObserver
import com.belvoria.whchat.bean.LiveTypeBean

/**
 * Opens a room shared in a chat card: asks live/livetype for the room's type, leaves the room the
 * user is in, then opens the voice room (type 1, for result 102) or the video room (type 2), as
 * the room lists do.
 */
object LiveRoomOpener {

    fun enterRoom(activity: FragmentActivity, roomId: String) {
        BaseRequest.getInstance2().fetchLiveType(roomId, object : DefaultApiObserver<LiveTypeBean>() {
            override fun handleSuccess(data: LiveTypeBean) {
                super.handleSuccess(data)
                RoomState.INSTANCE.exitRoom()
                when (data.data.type) {
                    1 -> ActivityRouter.openRoomForResult(activity, 102, roomId)
                    2 -> ActivityRouter.openRoom(activity, roomId)
                }
            }
        })
    }
}
