/*
 * Shows a bottom profile card for the room user stored as a RoomUserNo under "key_room_user",
 * filling in the avatar, ID, nickname and signature. The layout branches on whether that uid
 * belongs to the signed-in user, according to AppStorage.ACCESS. The user's own card offers only
 * the down-mike button; other users' cards show the follow, report and action rows. Actions either
 * navigate (to the profile or report screen through ActivityRouter, or to a NIM peer-to-peer
 * chat), post an event to the default EventBus, or call BaseRequest.instance2 and toast the server
 * message.
 */
package app.gift.ui

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.audio.AppStorage
import app.audio.ChatRoomManager
import app.audio.ImageLoader
import app.chat.room.ActivityRouter
import app.share.dialog.SizedDialog
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.share.bean.Divider
import com.blankj.utilcode.util.ToastUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.netease.nim.uikit.api.NimUIKit
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.RoomUserNo
import org.greenrobot.eventbus.EventBus

class UserProfileDialog : SizedDialog() {
    override fun onDialogReady() {
        super.onDialogReady()
        // Throws if the argument is absent or is not a RoomUserNo.
        val roomUser = arguments?.get("key_room_user") as RoomUserNo

        requireView().findViewById<TextView>(R.id.tv_report).setOnClickListener { onReportClick(roomUser, it) }
        requireView().findViewById<LinearLayout>(R.id.ll_zan).setOnClickListener { onFollowClick(roomUser, it) }

        val head = roomUser.head
        val ivHeader = requireView().findViewById<ImageView>(R.id.iv_header)
        ImageLoader.loadImage(head, ivHeader)
        requireView().findViewById<TextView>(R.id.tv_id).text = "ID:" + roomUser.uid.toString()
        requireView().findViewById<TextView>(R.id.tv_name).text = roomUser.nick_name
        requireView().findViewById<TextView>(R.id.tv_desc).text = roomUser.person_sign

        // This is the same view as ivHeader above; both it and ll_own open the same profile page.
        requireView().findViewById<RoundedImageView>(R.id.iv_header).setOnClickListener { onHeaderClick(roomUser, it) }
        requireView().findViewById<LinearLayout>(R.id.ll_own).setOnClickListener { onOwnClick(roomUser, it) }
        requireView().findViewById<LinearLayout>(R.id.ll_greet).setOnClickListener { onGreetClick(roomUser, it) }
        requireView().findViewById<LinearLayout>(R.id.ll_send_gift).setOnClickListener { onSendGiftClick(roomUser, it) }

        // On the user's own card there is no follow or report option; tv_down_mike is the only
        // action offered.
        if (AppStorage.ACCESS.isCurrentUser(roomUser.uid)) {
            requireView().findViewById<LinearLayout>(R.id.ll).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.ll_zan).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_report).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_down_mike).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll).visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tv_down_mike).visibility = View.GONE
            // An already followed user (is_follow 1) gets INVISIBLE rather than GONE, so the
            // follow button keeps its space in the row.
            if (roomUser.is_follow == 1) {
                requireView().findViewById<LinearLayout>(R.id.ll_zan).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_zan).visibility = View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.tv_report).visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.tv_down_mike).setOnClickListener { onDownMikeClick(roomUser, it) }
    }

    override fun getAnimations(): Int {
        return 2131886312
    }

    override fun getDimAmount(): Float {
        return 0.3f
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutId(): Int {
        return 2131493028
    }

    override fun getPaddingDp(): Array<Float> {
        return getPaddingValues()
    }

    override fun isDialogCancelable(): Boolean {
        return true
    }

    fun onFollowClick(roomUser: RoomUserNo, view: View) {
        // Both outcomes toast the server message; success also marks the passed RoomUserNo as
        // followed, so the shared object reflects the new state.
        BaseRequest.instance2.toggleStatus(roomUser.uid, object : DefaultApiObserver<BaseResponse>() {
            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                ToastUtils.showShort(data.message)
            }

            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                ToastUtils.showShort(data.message)
                roomUser.is_follow = 1
                view?.findViewById<LinearLayout>(R.id.ll_zan)?.visibility = View.INVISIBLE
            }
        })
    }

    fun onHeaderClick(roomUser: RoomUserNo, view: View) {
        ActivityRouter.openPersonalDetails(view.context, roomUser.uid)
    }

    fun onOwnClick(roomUser: RoomUserNo, view: View) {
        ActivityRouter.openPersonalDetails(view.context, roomUser.uid)
    }

    fun onGreetClick(roomUser: RoomUserNo, view: View) {
        // The peer-to-peer session is keyed by the chat account id that ChatRoomManager maps from
        // the uid, not by the uid itself.
        NimUIKit.startP2PSession(view.context, ChatRoomManager.instance.getAccountId(roomUser.uid))
    }

    fun onSendGiftClick(roomUser: RoomUserNo, view: View) {
        // Posts the RoomUserNo itself as the event for any subscriber of that type, and closes the
        // card without waiting for a reply.
        EventBus.getDefault().post(roomUser)
        dismiss()
    }

    fun onDownMikeClick(roomUser: RoomUserNo, view: View) {
        downMike(roomUser.mike_no, roomUser.streamid)
    }

    fun onReportClick(roomUser: RoomUserNo, view: View) {
        // The card closes right after starting the report screen.
        ActivityRouter.openReport(view.context, roomUser.uid, 1)
        dismiss()
    }

    /**
     * room_id is read as Any and turned into text with toString before it is sent to setRoomAdmin
     * with the seat number.
     */
    fun downMike(mikeNo: Int, streamId: String) = BaseRequest.instance2.setRoomAdmin(
        arguments?.get("room_id").toString(), mikeNo, object : DefaultApiObserver<BaseResponse>() {
            // Failure also closes the card and toasts, so the user is never left on a stale card.
            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                dismiss()
                ToastUtils.showShort(data.message)
            }

            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                // Only success posts a new Divider to the default EventBus so that subscribers of
                // that type are notified.
                EventBus.getDefault().post(Divider())
                dismiss()
                ToastUtils.showShort(data.message)
            }
        }
    )
}
