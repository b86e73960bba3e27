/*
 * Runs one voice chat room screen. It joins a room chosen by the launching intent, then fills the
 * seat grid, the online-user strip, the room header and the mic and speaker toggles from the
 * RoomCallback methods it implements. init builds the views and starts the join. onEnterRoom or
 * onUserJoined then calls bindRoom, which sets roomId and the share bean that later menus and
 * dialogs read. Mic and speaker state lives in the shared RoomState fields layoutMode and
 * videoMode, which the toggles, the EventBus handlers and the icon refresh methods all read and
 * write. How the screen is left depends on errorCode: with no recorded error, back only clears the
 * chat view and finishes; otherwise it also exits the room state.
 */
package com.belvoria.whchat.activities.room

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.business.session.viewholder.bean.ShareRoomBean
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import com.belvoria.whchat.bean.Gift
import com.belvoria.whchat.bean.IntoRoom
import com.belvoria.whchat.bean.RoomUserListBean
import com.belvoria.whchat.bean.RoomUserNo
import com.belvoria.whchat.zego.Zego

import app.ui.social.InputDialog
import app.gift.ui.UserInfoDialog
import app.gift.ui.RoomUserMenuDialog
import app.gift.ui.RoomInfoFragment
import app.gift.ui.RoomMoreDialog
import app.gift.ui.RoomMenuListener
import app.gift.ui.UserProfileDialog
import app.gift.ui.RoomTabsFragment
import app.gift.ui.EmojiInputDialog
import app.gift.ui.GiftDialog
import app.share.dialog.ShareDialog
import app.chatroom2.ChatRoomPresenter
import app.audio.GiftPlayer
import app.audio.ImageLoader
import app.audio.RoomState
import app.audio.AppStorage
import app.adapter.chatroom.RoomMemberMultiAdapter
import app.adapter.chatroom.RoomUserAdapter
import app.ui.callback.RoomCallback
import app.ui.callback.DialogListener
import app.ui.callback.DebouncedClickListener
import app.share.bean.Divider
import app.share.bean.Caption
import app.chatroom.ChatRoomController
import app.chat.room.RoomMenu

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode

/**
 * 语聊房间
 */
open class LanguageChatRoomActivity : BaseV2Activity(), RoomCallback {
    // Views of activity_chat_lnaguage, looked up once the layout is set.
    protected val fl_chat by lazy { findViewById<FrameLayout>(R.id.fl_chat)!! }
    private val iv_more_v2 by lazy { findViewById<View>(R.id.iv_more_v2)!! }
    private val rv_user_list by lazy { findViewById<RecyclerView>(R.id.rv_user_list)!! }
    private val iv_hot by lazy { findViewById<View>(R.id.iv_hot)!! }
    private val iv_hot_count by lazy { findViewById<TextView>(R.id.iv_hot_count)!! }
    protected val iv_send_chat by lazy { findViewById<View>(R.id.iv_send_chat)!! }
    private val switchMic by lazy { findViewById<ImageView>(R.id.switchMic)!! }
    private val switchSpeaker by lazy { findViewById<ImageView>(R.id.switchSpeaker)!! }
    private val tv_favorites by lazy { findViewById<TextView>(R.id.tv_favorites)!! }
    private val include_fang by lazy { findViewById<View>(R.id.include_fang)!! }
    private val iv_header by lazy { findViewById<ImageView>(R.id.iv_header)!! }
    private val rl_room by lazy { findViewById<View>(R.id.rl_room)!! }
    private val iv_gift by lazy { findViewById<View>(R.id.iv_gift)!! }
    protected val rv_guest by lazy { findViewById<RecyclerView>(R.id.rv_guest)!! }
    private val tv_room_name by lazy { findViewById<TextView>(R.id.tv_room_name)!! }
    private val tv_room_id by lazy { findViewById<TextView>(R.id.tv_room_id)!! }
    private val include_user by lazy { findViewById<View>(R.id.include_user)!! }
    private val ll_room_type by lazy { findViewById<View>(R.id.ll_room_type)!! }
    private val tv_room_type by lazy { findViewById<TextView>(R.id.tv_room_type)!! }
    protected val tv_id by lazy { findViewById<TextView>(R.id.tv_id)!! }
    private val tv_name by lazy { findViewById<TextView>(R.id.tv_name)!! }
    private val tv_desc by lazy { findViewById<TextView>(R.id.tv_desc)!! }

    /**
     * Takes this activity as its argument; every room request here goes through it: joining, seat
     * change, title update, favourite and close.
     */
    private val roomPresenter : ChatRoomPresenter by lazy { ChatRoomPresenter(this) }
    private val guestAdapter : RoomMemberMultiAdapter by lazy { RoomMemberMultiAdapter() }

    /**
     * The fragment receives roomId when this lazy first runs, so it keeps whatever roomId held at
     * the first show. The rename click inside it reads roomId at click time instead.
     */
    private val roomShareDialog: RoomInfoFragment by lazy {
        RoomInfoFragment(View.OnClickListener {
            // 修改房间名称
            nickNameDialog = InputDialog(object : DialogListener {
                override fun onConfirm() {
                    roomPresenter.updateRoomTitle(roomId, nickNameDialog.input)
                }

                override fun onCancel() {}
            }, RoomState.INSTANCE.currentRoom?.room_name ?: "", "请输入房间名称", "房间名称")
            nickNameDialog.show(supportFragmentManager, "")
            KeyboardUtils.showSoftInput()
        }, roomId)
    }

    private val giftPanel: GiftDialog by lazy { GiftDialog() }
    /**
     * Holds the last code passed to onError and stays 0 until an error arrives. onBackPressed uses
     * it to choose between only finishing and exiting the room.
     */
    private var errorCode = 0

    /**
     * actionListener is declared further down. This works because the lazy body runs on the first
     * show, after every property initializer has run.
     */
    private val roomMenuDialog: RoomMoreDialog by lazy { RoomMoreDialog(roomId, actionListener) }

    /**
     * Seat taps do nothing past onMikeSelected unless there is current user info. On an empty seat
     * (uid 0), a member_type 9 user moves to that seat and anyone else gets the seat menu. On an
     * occupied seat, a member_type 9 user gets UserProfileDialog and anyone else gets
     * UserInfoDialog.
     */
    private val guestItemClickListener = OnItemClickListener { _, _, position ->
        val infoUser: RoomUserNo? = guestAdapter.data.get(position)
        onMikeSelected(infoUser!!.mike_no)
        val infoUser1 = RoomState.INSTANCE.infoUser
        if (infoUser1 != null) {
            if (infoUser.uid == 0) {
                if (infoUser1.member_type == 9) {
                    roomPresenter.changeMicSeat(roomId, infoUser.mike_no)
                } else {
                    RoomUserMenuDialog.show(
                        supportFragmentManager,
                        Bundle().apply {
                            putSerializable("key_room_user", infoUser)
                            putString("room_id", roomId)
                        })
                }
            } else if (infoUser1.member_type == 9) {
                // The one lazily created UserProfileDialog is reused, so its arguments are
                // replaced before each show.
                roomUserFragment.arguments = Bundle().apply {
                    putSerializable("key_room_user", infoUser)
                    putString("room_id", roomId)
                }
                roomUserFragment.show(supportFragmentManager, "")
            } else {
                UserInfoDialog.newInstance(infoUser, roomId)
                    .show(supportFragmentManager, "")
            }
        }
    }

    private val userListAdapter: RoomUserAdapter by lazy { RoomUserAdapter() }

    protected val roomUserFragment: UserProfileDialog by lazy { UserProfileDialog() }

    /**
     * Like roomShareDialog, this receives roomId as it is when the lazy first runs.
     */
    private val giftHotDialog: RoomTabsFragment by lazy { RoomTabsFragment(roomId) }

    private val roomIconsFragment: EmojiInputDialog by lazy { EmojiInputDialog() }

    /**
     * initView attaches the chat list and the adapters before initData starts the join, so the
     * join callbacks have views and adapters to fill.
     */
    override fun init() {
        super.init()
        greetEnabled = false
        initView()
        initData()
        GiftPlayer.init(findViewById(R.id.svg))
    }

    override fun initImmersionBar(immersionBar: ImmersionBar) {
        immersionBar.transparentStatusBar()
        immersionBar.keyboardEnable(true)
        immersionBar.transparentNavigationBar()
        super.initImmersionBar(immersionBar)
    }

    override fun onConnected() {
        nickNameDialog.dismissAllowingStateLoss()
    }
    override fun getLayoutId(): Int  = R.layout.activity_chat_lnaguage


    private fun initData() {
        showLoading()
        // An intent type of 101 joins without an id. Any other value joins the room named by the
        // roomid extra, or an empty id when that extra is missing. The loading view stays up until
        // bindRoom or onError dismisses it.
        if (intent.getIntExtra("type", 0) == 101) {
            roomPresenter.joinRoom()
        } else {
            roomPresenter.joinRoomById(intent.getStringExtra("roomid") ?: "") //进入房间
        }
    }

    private var shareRoom : ShareRoomBean? = null

    /**
     * Stays at its initial value until bindRoom sets it from the joined room. Other classes can
     * read it, but only this class writes it.
     */
    var roomId = ""
        private set



    override fun onRoomInfoUpdate(map: HashMap<String, Float>) {
        // 分贝流
        val users = guestAdapter.data
        // 根据分贝设置每个用户是否在说话
        users.forEach {
            it.sound = (map.containsKey(it.streamid) && map[it.streamid]!! > 5f)
        }
        // 刷新UI
        guestAdapter.notifyDataSetChanged()
    }

    /**
     * 麦位音量
     */
    override fun onVolumeChanged(volume: Float) {
        // Updates only the seat that publishes this client's own stream (the presenter's
        // streamId). It stops at the first match and redraws just that item.
        val users = guestAdapter.data
        for (user in users) {
            if (user.streamid == roomPresenter.streamId) {
                user.sound = volume > 5
                val index = users.indexOf(user)
                guestAdapter.notifyItemChanged(index)
                break
            }
        }
    }

    override fun onGiftReceived(record: Gift) {
        giftPanel.setGift(record)
    }

    
    protected fun initView() {
        // Hosts the chat list from ChatRoomController. finishWithClear and onDestroy remove it
        // again.
        fl_chat.addView(ChatRoomController.INSTANCE.getRecyclerView())
        initGuestList()
        iv_more_v2.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                roomMenuDialog.show(supportFragmentManager, "房间弹框")
            }
        })

        rv_user_list.adapter = userListAdapter
        rv_user_list.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        iv_hot.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                giftHotDialog.show(supportFragmentManager, "")
            }
        })
        iv_hot_count.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                giftHotDialog.show(supportFragmentManager, "")
            }
        })
        iv_send_chat.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                showRoomIcons()
            }
        })
        // Toggles videoMode between 0 and 1, and any other value goes to 0. The speaker is muted
        // while the value is 1, and refreshSpeakerIcon shows the open icon only for 0.
        switchMic.setOnClickListener {
            RoomState.videoMode = if (RoomState.videoMode == 0) 1 else 0
            Zego.zegoExpressEngine.muteSpeaker(RoomState.videoMode == 1)
            refreshSpeakerIcon()
        }
        switchSpeaker.setOnClickListener {
            // Sets layoutMode to 2 when it is 1 and to 1 otherwise, so 0 also becomes 1. The
            // microphone is muted only at 2.
            RoomState.layoutMode = if (RoomState.layoutMode == 1) 2 else 1
            Zego.zegoExpressEngine.muteMicrophone(RoomState.layoutMode == 2)
            refreshMicIcon()
        }

        // 点击收藏
        tv_favorites.setOnClickListener {
            // Sends the favourite request for the current roomId. Button visibility is then
            // changed in onKicked.
            roomPresenter.sendRoomRequest(roomId)
        }

        include_fang.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                roomShareDialog.show(supportFragmentManager, "")
            }
        })
        iv_header.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                roomShareDialog.show(supportFragmentManager, "")
            }
        })
        rl_room.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                roomShareDialog.show(supportFragmentManager, "")
            }
        })
        iv_gift.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick() {
                showInviteList()
            }
        })
    }

    /**
     * 点击了礼物
     */
    private fun showInviteList() {
        //过滤空麦位和自己
        val tempList = arrayListOf<RoomUserNo>()
        // Drops empty seats (uid 0) and the logged-in user. For example, seat uids [0, 12, own]
        // leave only 12. Without login info, the comparison is against null, so every occupied
        // seat stays.
        roomUsers.forEach {
            if (it.uid != 0 && it.uid != AppStorage.ACCESS.loginInfo?.uid) {
                tempList.add(it)
            }
        }
        giftPanel.setRoomUsers(roomId, tempList)
        giftPanel.show(supportFragmentManager, "")
    }

    private fun refreshSpeakerIcon() {
        switchMic.setImageResource(if (RoomState.videoMode == 0) R.mipmap.ic_news_speaker_open_sm else R.mipmap.ic_news_speaker_close_sm)
    }

    override fun onEnterRoom(roomInfo: IntoRoom) {
        // Both join paths set roomType to 1 and bind with flexRes 0, which bindRoom turns into the
        // default grid anchor.
        RoomState.roomType = 1
        bindRoom(roomInfo, 0)
    }

    override fun onUserJoined(roomInfo: IntoRoom) {
        RoomState.roomType = 1
        bindRoom(roomInfo, 0)
    }

    open fun initGuestList() {
        val itemAnimator = rv_guest.itemAnimator as SimpleItemAnimator
        // Turns off change animations so the frequent speaking-flag refreshes redraw seats without
        // the default change animation.
        itemAnimator.supportsChangeAnimations = false

        rv_guest.adapter = guestAdapter
        // 麦位点击
        guestAdapter.setOnItemClickListener(guestItemClickListener)

        // Uses four columns. An item of view type 9 spans the whole row, and every other item
        // takes one cell. For example, types [9,1,1,1,1] give a full-width first row and then four
        // seats in the second row.
        val gridLayoutManager = GridLayoutManager(this, 4)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (guestAdapter!!.getItemViewType(position) == 9) 4 else 1
            }
        }

        rv_guest.layoutManager = gridLayoutManager
    }

    override fun onUserListLoaded(userList: RoomUserListBean) {
        // Shows the count from the data as is. The list is cleared and redrawn before the new
        // entries are added, so each load replaces the previous one rather than extending it.
        iv_hot_count.text = userList.data.count.toString()
        userListAdapter.data.clear()
        userListAdapter.notifyDataSetChanged()
        userListAdapter.addData(userList.data.list)
    }

    override fun onOnlineUsersLoaded(info: MutableList<RoomUserNo>) {
        // roomUsers keeps its own list of the seats for showInviteList. Both it and the adapter
        // are fully replaced on each load.
        roomUsers.clear()
        roomUsers.addAll(info)
        guestAdapter.data.clear()
        guestAdapter.notifyDataSetChanged()
        guestAdapter.addData(info)
    }

    override fun onKicked() {
        tv_favorites.visibility = View.GONE
        RoomState.INSTANCE.currentRoom?.is_collect = 1
    }

    override fun onLeaveRoom() {
        leaveRoom()
    }

    // 切换为开麦状态
    override fun onMicChanged() {
        // Marks the user as seated with the mic open and shows the button; refreshMicIcon would
        // hide it only at layoutMode 0.
        RoomState.layoutMode = 1
        switchSpeaker.visibility = View.VISIBLE
        switchSpeaker.setImageResource(R.mipmap.ic_main_head_mai)
    }

    private fun refreshMicIcon() {
        // Does nothing without current user info. For member_type 89 only the icon changes: open
        // for layoutMode 0 or 1, closed otherwise, and visibility is left as it is. For other
        // users, 0 hides the button, 2 shows the closed icon and any other value shows the open
        // one.
        val userInfo = RoomState.INSTANCE.infoUser
        if (userInfo != null) {
            if (userInfo.member_type == 89) {
                switchSpeaker.setImageResource(if (RoomState.layoutMode == 0 || RoomState.layoutMode == 1) R.mipmap.ic_main_head_mai else R.mipmap.ic_main_head_jin)
            } else {
                when (RoomState.layoutMode) {
                    // 未上麦
                    0 -> {
                        switchSpeaker.visibility = View.GONE
                        switchSpeaker.setImageResource(R.mipmap.ic_main_head_jin)
                    }
                    // 闭麦
                    2 -> {
                        switchSpeaker.visibility = View.VISIBLE
                        switchSpeaker.setImageResource(R.mipmap.ic_main_head_jin)
                    }
                    else -> {
                        switchSpeaker.visibility = View.VISIBLE
                        switchSpeaker.setImageResource(R.mipmap.ic_main_head_mai)
                    }
                }
            }
        }
    }

    // 收到点击的麦位下标
    protected fun onMikeSelected(index: Int) {

    }

    override fun onBackPressed() {
        // With no recorded error, back only removes the chat view and finishes, leaving the room
        // in RoomState. After any onError it calls leaveRoom, which also runs RoomState.exitRoom.
        if (errorCode == 0) {
            finishWithClear()
        } else {
            leaveRoom()
        }
    }

    private fun finishWithClear() {
        fl_chat.removeAllViews()
        finish()
    }
    
    private fun showRoomIcons() {
        // Passes the level icons of the current room's infouser. When there is no current room,
        // the arguments from an earlier show stay on the reused dialog.
        RoomState.INSTANCE.currentRoom?.run {
            roomIconsFragment.arguments = Bundle().apply {
                putStringArrayList("icons", infouser.user_level_icon_arr)
            }
        }
        roomIconsFragment.show(supportFragmentManager, "")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed here as well as in finishWithClear, because the leaveRoom path finishes without
        // removing it.
        fl_chat.removeAllViews()
        EventBus.getDefault().unregister(this)
    }

    override fun onError(code: Int, message: String) {
        // Codes 100631 and 100634 show the message and finish. Every code is still stored, which
        // turns a later back press into leaveRoom.
        if ((code == 100631) || (code == 100634)) {
            ToastUtils.showShort(message)
            finish()
        }
        errorCode = code
        dismissLoading()
    }

    /**
     * Filled only by onOnlineUsersLoaded and read by showInviteList.
     */
    val roomUsers: MutableList<RoomUserNo> = ArrayList()
     
    private fun leaveRoom() {
        RoomState.INSTANCE.exitRoom()
        finish()
    }
    
    /**
     * flexRes is the view id that the guest grid is placed below in the non-official layout, and 0
     * selects R.id.center_gult_img. The room's share data and roomId are set first, so menus
     * opened afterwards act on this room.
     */
    protected fun bindRoom(roomDetail: IntoRoom, flexRes: Int) {
        this.shareRoom = ShareRoomBean().also {
            it.room_id = roomDetail.room_id.toString()
            it.room_name = roomDetail.room_name
            it.room_url = roomDetail.room_head
            it.room_desc = roomDetail.room_theme
            it.room_type = roomDetail.room_type
        };
        roomId = roomDetail.room_id.toString()
        // member_type 89 on the room's infouser selects the layout showing name, id and type. For
        // the type text, room_type 1 reads 语聊房 and any other value reads 视频房.
        val isOfficialRoom = roomDetail.infouser.member_type == 89
        if (isOfficialRoom) {
            tv_room_name.text = roomDetail.room_name
            tv_room_id.text = ("房间ID: ${roomDetail.room_id}")
            include_fang.visibility = View.VISIBLE
            include_user.visibility = View.GONE
            ll_room_type.visibility = View.VISIBLE
            tv_room_type.text = if (roomDetail.room_type == 1)  "语聊房" else "视频房"
        } else {
            // Favourites is offered only while is_collect is 0. A collect's success (onKicked) sets it to 1 and
            // hides the button.
            tv_favorites.visibility = if (roomDetail.is_collect == 0) View.VISIBLE else View.GONE
            tv_id.visibility = View.VISIBLE
            include_user.visibility = View.VISIBLE
            include_fang.visibility = View.GONE

            tv_id.text = ("房间ID: ${roomDetail.room_id}")
            ImageLoader.loadImage(roomDetail.room_head, iv_header)
            tv_name.text = roomDetail.room_name
            tv_desc.text = if (roomDetail.room_type == 1)  "语聊房" else "视频房"
            val layoutParams = rv_guest.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = if (flexRes == 0) R.id.center_gult_img else flexRes
            rv_guest.layoutParams = layoutParams

        }
        // Runs for both layouts, so the toggle icons match the current RoomState modes on every
        // bind.
        refreshMicIcon()
        refreshSpeakerIcon()
        dismissLoading()
        RoomMenu.INSTANCE.setKeyword("EasyFloat")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downMike(event: Divider) {
        // Leaving a seat: hides the mic button and sets layoutMode to 0, the not-seated value that
        // refreshMicIcon checks. It then stops publishing the stream.
        switchSpeaker.visibility = View.GONE
        RoomState.layoutMode = 0
        Zego.stopPublishingStream()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendGift(event: RoomUserNo) {
        // Opens the gift panel for the single user carried by the event. showInviteList instead
        // offers every other seated user.
        giftPanel.setRoomUser(roomId, event)
        giftPanel.show(supportFragmentManager, "")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initSVGA(event: Caption) {
        // Hands each caption to GiftPlayer, which init bound to the svg view.
        GiftPlayer.enqueue(event.caption);
    }

    /**
     * Assigned only when the rename click inside roomShareDialog runs.
     */
    private lateinit var nickNameDialog : InputDialog;
    /**
     * 房间更多菜单的回调：
     * 分享
     * 收起
     * 房间管理
     * 关闭房间
     */
    private val actionListener = object : RoomMenuListener {

        override fun onPutAway() {
            // Collapsing the room behaves exactly like the back button, including the errorCode
            // choice.
            onBackPressed()
        }

        override fun onShare() {
            // Does nothing until bindRoom has built shareRoom.
            shareRoom?.let {
                ShareDialog().showRoomShare(supportFragmentManager, it)
            }
        }

        override fun onClose() {
            // Asks the presenter to close the current room. Any result comes back through the
            // callbacks, such as onLeaveRoom or onError.
            roomPresenter.closeRoom(roomId)
        }

        override fun onManagement() {
            roomShareDialog.show(supportFragmentManager, "")
        }
    }
}
