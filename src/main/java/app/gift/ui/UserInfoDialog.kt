/*
 * Shows a dialog, anchored to the bottom of the screen, with a chat-room member's profile and the
 * room actions that apply to them. newInstance packs the member and the room id into arguments.
 * onDialogReady reads them back, fills one of two panels depending on whether the member is the
 * logged-in user, and wires each button to a private handler. Handlers open another screen, post
 * an EventBus event, send a Zego custom command, or call a request method whose observer toasts
 * the server message and usually dismisses the dialog. The dialog subscribes to EventBus from
 * onDialogReady until onDestroyView, and a Badge event calls requestRemoveMike with the seat saved
 * by the last up-mike click.
 */
package app.gift.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.chatroom.UserLevelIconAdapter
import app.share.dialog.SizedDialog
import app.ui.social.TipDialog
import app.ui.callback.DialogListener
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.CustomCommandBean
import app.http.DefaultApiObserver
import app.chat.room.ActivityRouter
import app.audio.AppStorage
import app.audio.ChatRoomManager
import app.audio.ImageLoader
import app.share.bean.Badge
import app.share.bean.Divider
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.api.NimUIKit
import com.belvoria.whchat.R
import com.belvoria.whchat.bean.RoomUserNo
import com.belvoria.whchat.zego.Zego
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import io.reactivex.Observable
import im.zego.zegoexpress.entity.ZegoUser
import android.widget.LinearLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserInfoDialog : SizedDialog() {

    /**
     * Stays null until switch3 is toggled. The two role switches create their confirmations
     * without storing them here.
     */
    private var confirmDialog: ConfirmDialog? = null
    /**
     * Seat number saved by onUpMikeClick and read later by requestRemoveMike. It stays 0 until an
     * up-mike click happens.
     */
    private var mikeNo: Int = 0
    /**
     * Each view property runs findViewById through requireView on every access. It can only be
     * read while the view exists, between view creation and onDestroyView, and requireView throws
     * IllegalStateException outside that window.
     */
    private val iv_header: ImageView get() = requireView().findViewById(R.id.iv_header)
    private val tv_report: TextView get() = requireView().findViewById(R.id.tv_report)
    private val ll_is_follow: LinearLayout get() = requireView().findViewById(R.id.ll_is_follow)
    private val ll_report: LinearLayout get() = requireView().findViewById(R.id.ll_report)
    private val tv_id: TextView get() = requireView().findViewById(R.id.tv_id)
    private val tv_close_mike: TextView get() = requireView().findViewById(R.id.tv_close_mike)
    private val tv_close_mike_2: TextView get() = requireView().findViewById(R.id.tv_close_mike_2)
    private val rv_tag: RecyclerView get() = requireView().findViewById(R.id.rv_tag)
    private val cal: ConstraintLayout get() = requireView().findViewById(R.id.cal)
    private val cl_own: ConstraintLayout get() = requireView().findViewById(R.id.cl_own)
    private val tv_name: TextView get() = requireView().findViewById(R.id.tv_name)
    private val tv_desc: TextView get() = requireView().findViewById(R.id.tv_desc)
    private val ll_own: LinearLayout get() = requireView().findViewById(R.id.ll_own)
    private val ll_greet: LinearLayout get() = requireView().findViewById(R.id.ll_greet)
    private val ll_kickUser: LinearLayout get() = requireView().findViewById(R.id.ll_kickUser)
    private val tv_lock_mike: TextView get() = requireView().findViewById(R.id.tv_lock_mike)
    private val tv_down_like: TextView get() = requireView().findViewById(R.id.tv_down_like)
    private val tv_up_mike: TextView get() = requireView().findViewById(R.id.tv_up_mike)
    private val switch1: CompoundButton get() = requireView().findViewById(R.id.switch1)
    private val switch2: CompoundButton get() = requireView().findViewById(R.id.switch2)
    private val switch3: CompoundButton get() = requireView().findViewById(R.id.switch3)
    private val tv_name_own: TextView get() = requireView().findViewById(R.id.tv_name_own)
    private val tv_desc_own: TextView get() = requireView().findViewById(R.id.tv_desc_own)
    private val tv_down_mike: TextView get() = requireView().findViewById(R.id.tv_down_mike)
    private val rv_tag_own: RecyclerView get() = requireView().findViewById(R.id.rv_tag_own)
    /**
     * Padding comes from getPaddingValues in the SizedDialog base. The overrides below fix the
     * dialog to the bottom edge with 0.3 dim, the PopupWindowAnimRight style and the
     * dialog_room_user layout.
     */
    override fun getPaddingDp(): Array<Float>
        {
            return getPaddingValues()
        }
    override fun getGravity(): Int
        {
            return Gravity.BOTTOM
        }
    override fun getDimAmount(): Float
        {
            return 0.3f
        }
    override fun getAnimations(): Int
        {
            return R.style.PopupWindowAnimRight
        }

    override fun getLayoutId(): Int
        {
            return R.layout.dialog_room_user
        }

    override fun isDialogCancelable(): Boolean
        {
            return true
        }

    override fun onDialogReady() {
        super.onDialogReady()
        // Registers before anything else so changeMeUp can receive Badge events. The matching
        // unregister is in onDestroyView, and EventBus rejects registering the same subscriber
        // twice, so this must run once per view.
        EventBus.getDefault().register(this)
        // Requires arguments built by newInstance. If key_room_user is missing, casting null to
        // the non-null RoomUserNo type throws.
        val data = arguments?.get("key_room_user") as RoomUserNo
        iv_header.setOnClickListener {
            openProfile(
                data, it
            )
        }
        ImageLoader.loadImage(data.head, iv_header)
        tv_report.setOnClickListener {
            openReport(data, it)
        }
        // INVISIBLE rather than GONE keeps the follow button's space in the layout, so
        // neighbouring views do not shift. is_follow 1 is the same value onFollowClick sets on
        // success.
        if (data.is_follow == 1) ll_is_follow.visibility = View.INVISIBLE
        // Tapping here posts the whole RoomUserNo on EventBus and closes the dialog. Whatever
        // subscribes to RoomUserNo decides what happens next.
        ll_report.setOnClickListener {
            onUserSelected(
                data, this@UserInfoDialog, it
            )
        }
        tv_id.text = "ID:" + data.uid
        ll_is_follow.setOnClickListener {
            onFollowClick(
                data, this@UserInfoDialog, it
            )
        }

        // Status 2 switches both mic buttons to the open-mike label. onCloseMikeClick and
        // onCloseMikeOwnClick read the same status to pick the request value, so the label and the
        // action stay in step.
        if (data.status == 2) {
            tv_close_mike.text = getString(R.string.open_mike)
            tv_close_mike_2.text = getString(R.string.open_mike)
        }
        // One layout manager and one adapter are built, and each branch below attaches them to
        // only one of the two tag lists. A LayoutManager can belong to only one RecyclerView at a
        // time.
        val linearLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val adapter: UserLevelIconAdapter = UserLevelIconAdapter()
        adapter.addData(data.user_level_icon_arr)
        val uid = data.uid
        val id = AppStorage.ACCESS.getLoginInfo()?.uid
        // A missing login counts as a different user, so a viewer with no stored login gets the
        // other-user panel. Example: viewer uid 10 opening member uid 25 takes this branch, while
        // uid 25 opening their own entry takes the else branch.
        if (id == null || uid != id) {
            rv_tag.layoutManager = linearLayoutManager
            rv_tag.adapter = adapter
            cal.visibility = View.VISIBLE
            cl_own.visibility = View.GONE
            tv_name.text = data.nick_name

            // An empty signature hides the description line. The own panel below sets the text
            // even when it is empty.
            if (data.person_sign.isEmpty()) tv_desc.visibility = View.GONE else tv_desc.text =
                data.person_sign
            ll_own.setOnClickListener {
                openOwnProfile(
                    data, it
                )
            }
            ll_greet.setOnClickListener { greetUser(data, it) }
            ll_kickUser.setOnClickListener { onKickUserClick(data, this, it) }
            tv_lock_mike.setOnClickListener { onLockMikeClick(this, data, it) }
            tv_down_like.setOnClickListener { onDownLikeClick(this, data, it) }
            tv_close_mike.setOnClickListener { onCloseMikeClick(this, data, it) }
            tv_up_mike.setOnClickListener { onUpMikeClick(this, data, it) }
            // Checked states are set before any listener is attached, so the initial values do not
            // open confirmation dialogs. member_type 79 checks switch1 and 69 checks switch2, the
            // same codes requestSetRole sends. switch3 keeps its layout default.
            switch1.isChecked = data.member_type == 79
            switch2.isChecked = data.member_type == 69
            // Each switch gets its own listener instance, but all three route to
            // onRoleSwitchChanged, which tells them apart by view id.
            switch1.setOnCheckedChangeListener(createSwitchListener(data.uid, data.nick_name))
            switch2.setOnCheckedChangeListener(createSwitchListener(data.uid, data.nick_name))
            switch3.setOnCheckedChangeListener(createSwitchListener(data.uid, data.nick_name))
        } else {
            cal.visibility = View.GONE
            cl_own.visibility = View.VISIBLE
            tv_name_own.text = data.nick_name
            tv_desc_own.text = data.person_sign
            tv_close_mike_2.setOnClickListener { onCloseMikeOwnClick(this, data, it) }
            tv_down_mike.setOnClickListener { onDownMikeClick(this, data, it) }
            rv_tag_own.layoutManager = linearLayoutManager
            rv_tag_own.adapter = adapter
        }

    }
    companion object{
        /**
         * Arguments are the only way data reaches the dialog. The member goes in as a Serializable
         * under key_room_user, and every request method reads the room id back from room_id.
         */
        fun newInstance(user: RoomUserNo, roomId: String): UserInfoDialog {
            return UserInfoDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("key_room_user", user)
                    putString("room_id", roomId)
                }
            }
        }
    }


    private fun openProfile(user: RoomUserNo, it: View) {
        ActivityRouter.openPersonalDetails(it.context, user.uid)
    }

    private fun openReport(user: RoomUserNo, it: View) {
        ActivityRouter.openReport(it.context, user.uid, 1)
    }

    private fun onLockMikeClick(
        userInfoDialog: UserInfoDialog, user: RoomUserNo, it: View
    ) {
        userInfoDialog.requestLockMike(user.mike_no)
    }

    private fun onDownLikeClick(
        userInfoDialog: UserInfoDialog, user: RoomUserNo, it: View
    ) {
        userInfoDialog.requestDownLike(user.uid, user.mike_no)
    }

    /**
     * Toggles the mic state. A member with status 2 sends 1, and any other status sends 2.
     * Example: status 2 leads to requestCloseMike(mike_no, 1).
     */
    private fun onCloseMikeClick(
        userInfoDialog: UserInfoDialog, user: RoomUserNo, it: View
    ) {
        userInfoDialog.requestCloseMike(
            user.mike_no, if (user.status == 2) 1 else 2
        )
    }

    /**
     * Makes no server call. It saves the target seat in mikeNo, then sends a Zego custom command
     * with status 138 and the current user's uid and nickname, addressed only to the target
     * member. If no login is stored, uid 0 and an empty nickname are sent. The saved mikeNo is
     * what requestRemoveMike uses when a Badge event arrives.
     */
    private fun onUpMikeClick(
        userInfoDialog: UserInfoDialog, user: RoomUserNo, it: View
    ) {
        userInfoDialog.mikeNo = user.mike_no
        val customCommandBean = CustomCommandBean()
        customCommandBean.status = 138
        customCommandBean.uid = AppStorage.ACCESS.getLoginInfo()?.uid ?: 0
        customCommandBean.nike_name = AppStorage.ACCESS.getLoginInfo()?.nick_name ?: ""
        val json = GsonUtils.toJson(customCommandBean)
        Zego.sendCustomCommand(json, arrayListOf(ZegoUser(user.uid.toString(), user.nick_name)))

    }

    private fun onUserSelected(
        user: RoomUserNo, userInfoDialog: UserInfoDialog, it: View
    ) {
        EventBus.getDefault().post(user)
        userInfoDialog.dismiss()
    }

    /**
     * Only the success path marks the local RoomUserNo as followed and hides the follow button. On
     * error the button stays visible. Both paths toast the server message.
     */
    private fun onFollowClick(
        user: RoomUserNo, userInfoDialog: UserInfoDialog, it: View
    ) {
        BaseRequest.getInstance2().toggleStatus(user.uid, object : DefaultApiObserver<BaseResponse>() {
            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                ToastUtils.showShort(data.message)
            }

            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                ToastUtils.showShort(data.message)

                user.is_follow = 1
                userInfoDialog.ll_is_follow.visibility = View.INVISIBLE
            }
        })
    }

    private fun onCloseMikeOwnClick(
        userInfoDialog: UserInfoDialog, user: RoomUserNo, it: View
    ) {
        userInfoDialog.requestCloseMike(
            user.mike_no, if (user.status == 2) 1 else 2
        )
    }

    private fun onDownMikeClick(
        userInfoDialog: UserInfoDialog, user: RoomUserNo, it: View
    ) {
        userInfoDialog.requestDownMike(user.mike_no)
    }

    private fun openOwnProfile(user: RoomUserNo, it: View) {
        ActivityRouter.openPersonalDetails(it.context, user.uid)
    }

    /**
     * ChatRoomManager derives the chat account id from the member's uid before NimUIKit opens a
     * one-to-one session.
     */
    private fun greetUser(user: RoomUserNo, it: View) {
        NimUIKit.startP2PSession(it.context, ChatRoomManager.getAccountId(user.uid))

    }

    /**
     * The kick runs only after the TipDialog is confirmed. Cancelling does nothing and leaves this
     * dialog open, unlike the role switches' cancel. The TipDialog is shown in
     * childFragmentManager, so it belongs to this dialog.
     */
    private fun onKickUserClick(
        user: RoomUserNo, userInfoDialog: UserInfoDialog, it: View
    ) {
        TipDialog("确定将" + user.nick_name + "踢出房间?", object : DialogListener {
            override fun onConfirm() {
                userInfoDialog.requestKickUser(user.uid)
            }

            override fun onCancel() {

            }

        }).show(userInfoDialog.childFragmentManager, "")

    }

    /**
     * Shows a confirmation for the toggled switch, and the server request runs only on confirm.
     * Cancel on any of the three dismisses this whole dialog, and the switch is not set back.
     */
    private fun onRoleSwitchChanged(
        name: String,
        userInfoDialog: UserInfoDialog,
        uid: Int,
        buttonView: CompoundButton?,
        isChecked: Boolean
    ) {
        // buttonView is nullable in the listener signature. A null view or an unknown id matches
        // no branch, so nothing happens.
        when (buttonView?.id) {
            R.id.switch1 -> {//超管
                ConfirmDialog(
                    if (isChecked) "确定升任${name}为超管？" else "确定解除${name}超管权限吗？",
                    object : DialogListener {
                        override fun onConfirm() {
                            // 79 is the member_type that checks switch1 in onDialogReady.
                            // isChecked selects grant or revoke inside requestSetRole.
                            userInfoDialog.requestSetRole(isChecked, 79, uid)
                        }

                        override fun onCancel() {
                            userInfoDialog.dismiss()
                        }

                    }).show(userInfoDialog.childFragmentManager, "")
            }
            R.id.switch2 -> {//房管
                ConfirmDialog(
                    if (isChecked) "确定升任${name}为房管？" else "确定解除${name}房管权限吗？",
                    object : DialogListener {
                        override fun onConfirm() {
                            userInfoDialog.requestSetRole(isChecked, 69, uid)
                        }

                        override fun onCancel() {
                            userInfoDialog.dismiss()
                        }

                    }).show(userInfoDialog.childFragmentManager, "")
            }
            R.id.switch3 -> {//禁言
                // Only the mute confirmation is kept, because the error path in requestSetMute
                // removes it and then clears the field.
                confirmDialog = ConfirmDialog(
                    if (isChecked) "确定将${name}禁言？" else "确定解除${name}的禁言？",
                    object : DialogListener {
                        override fun onConfirm() {
                            userInfoDialog.requestSetMute(isChecked, uid)
                        }

                        override fun onCancel() {
                            userInfoDialog.dismiss()
                        }

                    }).also {
                    it.show(userInfoDialog.childFragmentManager, "")
                }
            }
        }
    }

    /**
     * Sends mikeNo as saved by onUpMikeClick, which is still 0 if no up-mike click has happened.
     * The dialog dismisses on both outcomes.
     */
    fun requestRemoveMike(): Observable<BaseResponse> {
        return BaseRequest.getInstance2().setRoomManager(
            arguments?.get("room_id").toString(), mikeNo, object : DefaultApiObserver<BaseResponse>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }

                override fun handleSuccess(data: BaseResponse) {

                    super.handleSuccess(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }
            })
    }

    /**
     * Unlike the other requests, success also posts a Divider event before dismissing, so
     * subscribers learn of the seat change. Errors only dismiss and toast.
     */
    fun requestDownMike(mikeNo: Int): Observable<BaseResponse> {
        return BaseRequest.getInstance2().setRoomAdmin(
            arguments?.get("room_id").toString(), mikeNo, object : DefaultApiObserver<BaseResponse>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }

                override fun handleSuccess(data: BaseResponse) {

                    super.handleSuccess(data)
                    EventBus.getDefault().post(Divider())
                    dismiss()
                    ToastUtils.showShort(data.message)
                }
            })
    }

    /**
     * Runs on the main thread whenever any Badge is posted. The event's contents are ignored and
     * the stored mikeNo is used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeMeUp(removeMike: Badge) {
        requestRemoveMike()
    }

    /**
     * Checked sends 2 and unchecked sends 1. On error the dialog stays open and only the mute
     * confirmation fragment is removed. Success dismisses.
     */
    fun requestSetMute(isChecked: Boolean, uid: Int): Observable<BaseResponse> {
        return BaseRequest.getInstance2().setRoomStatus(
            arguments?.get("room_id").toString(),
            if (isChecked) 2 else 1,
            uid,
            object : DefaultApiObserver<BaseResponse>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    ToastUtils.showShort(data.message)
                    confirmDialog?.let { FragmentUtils.remove(it) }
                    confirmDialog = null
                }

                override fun handleSuccess(data: BaseResponse) {
                    super.handleSuccess(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }
            })
    }

    /**
     * Sends both the member's uid and their seat number. The observer dismisses and toasts on
     * either outcome.
     */
    fun requestDownLike(uid : Int,mikeNo: Int): Observable<BaseResponse> {
        return BaseRequest.getInstance2()
            .setRoomPlayMode(arguments?.get("room_id").toString(), uid, mikeNo, object : DefaultApiObserver<BaseResponse>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }

                override fun handleSuccess(data: BaseResponse) {
                    super.handleSuccess(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }
            })
    }

    /**
     * Only the seat number is sent, not the member's uid.
     */
    fun requestLockMike(mikeNo: Int): Observable<BaseResponse> {
        return BaseRequest.getInstance2().setRoomPrivacy(
            arguments?.get("room_id").toString(), mikeNo, object : DefaultApiObserver<BaseResponse>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }

                override fun handleSuccess(data: BaseResponse) {
                    super.handleSuccess(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }
            })
    }

    /**
     * Maps the switch state to 1 for granting and 2 for revoking, alongside the role code type,
     * which is 79 or 69 from onRoleSwitchChanged. Example: unchecking switch2 confirms into (2,
     * 69, uid).
     */
    fun requestSetRole(isChecked: Boolean, type: Int, uid: Int): Observable<BaseResponse> {
        return BaseRequest.getInstance2().updateRoomSettings(
            arguments?.get("room_id").toString(), if (isChecked) 1 else 2, type, uid, object : DefaultApiObserver<BaseResponse>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    ToastUtils.showShort(data.message)
                    dismiss()
                }

                override fun handleSuccess(data: BaseResponse) {
                    super.handleSuccess(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }
            })
    }


    /**
     * Reached only after the kick confirmation in onKickUserClick.
     */
    fun requestKickUser(uid: Int): Observable<BaseResponse> {
        return BaseRequest.getInstance2()
            .muteUser(arguments?.get("room_id").toString(), uid, object : DefaultApiObserver<BaseResponse>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }

                override fun handleSuccess(data: BaseResponse) {
                    super.handleSuccess(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }
            })
    }

    /**
     * The caller computes status from the member's current status, so this method does not toggle
     * anything itself.
     */
    fun requestCloseMike(mikeNo: Int, status: Int): Observable<BaseResponse> {
        return BaseRequest.getInstance2().updateRoomState(
            arguments?.get("room_id").toString(), mikeNo, status, object : DefaultApiObserver<BaseResponse>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }

                override fun handleSuccess(data: BaseResponse) {
                    super.handleSuccess(data)
                    dismiss()
                    ToastUtils.showShort(data.message)
                }
            })
    }

    override fun onDestroyView() {
        // Pairs with the register call in onDialogReady. The dialog stops receiving Badge events
        // once its view is gone, which is when the requireView-based properties can no longer be
        // read.
        super.onDestroyView()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Captures the member's uid and nickname when the listener is created, and forwards every
     * toggle to onRoleSwitchChanged with this dialog as the target.
     */
    fun createSwitchListener(uid: Int, name: String): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            onRoleSwitchChanged(name, this@UserInfoDialog, uid, buttonView, isChecked)
        }
    }

}
