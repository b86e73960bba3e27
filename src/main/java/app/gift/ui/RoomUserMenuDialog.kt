/*
 * Builds a bottom-sheet menu for one room seat from the RoomUserNo stored under "key_room_user"
 * and the room id under "room_id" in the arguments. onDialogReady picks which buttons and labels
 * appear from the seat's mike_no and status, then wires each button to a handler. Each handler
 * either opens the user list or calls one BaseRequest.instance2 endpoint with the room id and seat
 * number, then dismisses the menu and toasts the server message. The companion keeps a single
 * current instance, so show() closes any menu still added before opening a new one. onDestroy
 * clears that reference only while it still points at this dialog.
 */
package app.gift.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.share.dialog.SizedDialog
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.RoomUserNo

class RoomUserMenuDialog : SizedDialog() {
    override fun onDialogReady() {
        super.onDialogReady()
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener { onCancelClick(it) }

        // The cast throws if the argument is missing or of another type, so every caller must put
        // a RoomUserNo under this key.
        val roomUser = arguments?.get("key_room_user") as RoomUserNo
        requireView().findViewById<TextView>(R.id.tv_moke).text = roomUser.mike_no.toString() + "号麦位"
        // Seat 1 never offers the user list button, whatever its status.
        if (roomUser.mike_no == 1) {
            requireView().findViewById<TextView>(R.id.tv_user_list).visibility = View.GONE
        }

        val tvLock = requireView().findViewById<TextView>(R.id.tv_lock)

        // Status 3 swaps the menu: the lock button gets the other label, the up-mike, user-list
        // and close-mike buttons are hidden, and tv_close_mike_up is shown in their place.
        if (roomUser.status == 3) {
            tvLock.text = "解麦"

            requireView().findViewById<TextView>(R.id.tv_up_mike).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_user_list).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_close_mike).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_close_mike_up).visibility = View.VISIBLE
        } else {
            tvLock.text = "锁麦"
        }

        requireView().findViewById<TextView>(R.id.tv_lock).setOnClickListener { onLockClick(roomUser, it) }
        requireView().findViewById<TextView>(R.id.tv_user_list).setOnClickListener { onUserListClick(roomUser, it) }
        requireView().findViewById<TextView>(R.id.tv_up_mike).setOnClickListener { onUpMikeClick(roomUser, it) }

        // Only status 2 relabels the close button; onCloseMikeClick uses the same test to pick
        // which status to send.
        if (roomUser.status == 2) {
            requireView().findViewById<TextView>(R.id.tv_close_mike).text = getString(2131821152)
        }

        requireView().findViewById<TextView>(R.id.tv_close_mike).setOnClickListener { onCloseMikeClick(roomUser, it) }
        requireView().findViewById<TextView>(R.id.tv_close_mike_up).setOnClickListener { onCloseMikeUpClick(roomUser, it) }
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
        return 2131492990
    }

    override fun getPaddingDp(): Array<Float> {
        return arrayOf(10f, 0f, 10f, 34f)
    }

    override fun isDialogCancelable(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Identity check so that destroying an older menu late does not clear the newer one that
        // show() already recorded.
        if (currentInstance === this) {
            currentInstance = null
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager, args: Bundle) {
            // The previous menu is dismissed only while it is still added; then the new one is
            // shown and recorded as current.
            getCurrent()?.takeIf { it.isAdded }?.dismiss()
            setCurrent(
                RoomUserMenuDialog().apply {
                    arguments = args
                }
                    .apply {
                        show(fragmentManager, "")
                    }
            )
        }

        // the menu currently shown; dismissed before another one opens
        var currentInstance: RoomUserMenuDialog? = null

        fun getCurrent(): RoomUserMenuDialog? {
            return currentInstance
        }

        fun setCurrent(dialog: RoomUserMenuDialog?) {
            currentInstance = dialog
        }
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Example: status 3 sends updateRoomState with status 1 for this seat, while any other status
     * calls setRoomPrivacy through lockMike.
     */
    fun onLockClick(roomUser: RoomUserNo, view: View) {
        if (roomUser.status == 3) {
            changeMikeStatus(roomUser.mike_no, 1)
        } else {
            lockMike(roomUser.mike_no)
        }
    }

    fun onUserListClick(roomUser: RoomUserNo, view: View) {
        // Hiding instead of dismissing keeps this fragment added, which the childFragmentManager
        // used next requires.
        getDialog()?.hide()
        arguments?.getString("room_id", "")?.let {
            RoomTabsFragment(it, roomUser.mike_no).show(childFragmentManager, "")
        }
    }

    fun onUpMikeClick(roomUser: RoomUserNo, view: View) {
        upMike(roomUser.mike_no)
    }

    fun onCloseMikeClick(roomUser: RoomUserNo, view: View) {
        // Example: status 2 sends 1; status 1 or 3 sends 2.
        changeMikeStatus(roomUser.mike_no, if (roomUser.status == 2) 1 else 2)
    }

    fun onCloseMikeUpClick(roomUser: RoomUserNo, view: View) {
        closeMike(roomUser.mike_no)
    }

    /**
     * Returns null without a request when there are no arguments; a missing room_id falls back to
     * the empty default, and that is still sent.
     */
    fun lockMike(mikeNo: Int) =
        arguments?.getString("room_id", "")?.let {
            BaseRequest.instance2.setRoomPrivacy(it, mikeNo, object : DefaultApiObserver<BaseResponse>() {
                override fun handleSuccess(data: BaseResponse) {
                    super.handleSuccess(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }
            })
        }

    /**
     * Only success is overridden here: dismiss, then toast the server message.
     */
    fun changeMikeStatus(mikeNo: Int, status: Int) = arguments?.getString("room_id", "")?.let {
        BaseRequest.instance2.updateRoomState(it, mikeNo, status, object : DefaultApiObserver<BaseResponse>() {
            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                dismiss()
                ToastUtils.showShort(data.message)
            }
        })
    }

    /**
     * Serves tv_close_mike_up, which is shown only for status 3, and calls kickUser for the seat.
     */
    fun closeMike(mikeNo: Int) = arguments?.getString("room_id", "")?.let {
        BaseRequest.instance2.kickUser(it, mikeNo, object : DefaultApiObserver<BaseResponse>() {
            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                dismiss()
                ToastUtils.showShort(data.message)
            }
        })
    }

    /**
     * Unlike the other requests, this one also overrides handleError, so the menu toasts and
     * closes whether the call succeeds or fails.
     */
    fun upMike(mikeNo: Int) = arguments?.getString("room_id", "")?.let {
        BaseRequest.instance2.setRoomNotice(it, mikeNo, object : DefaultApiObserver<BaseResponse>() {
            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                ToastUtils.showShort(data.message)
                dismiss()
            }

            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                ToastUtils.showShort(data.message)
                dismiss()
            }
        })
    }
}
