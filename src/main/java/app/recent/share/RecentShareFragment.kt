/*
 * Extends the recent-contacts list so that, once the activity exists, it sets status-bar
 * notifications for incoming messages and installs one message-click handler on the UI kit plus
 * this fragment's own listener. The handler sends shared-room and shared-post attachments to their
 * screens, shows the floating room menu, blocks a user through the API and opens reporting. The
 * handler is set in onActivityCreated and cleared in onDestroy.
 */
package app.recent.share

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.audio.LiveRoomOpener
import app.chat.room.ActivityRouter
import app.chat.room.RoomMenu
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.api.model.session.OnItemMessageClickListener
import com.netease.nim.uikit.business.listener.YunXinListener
import com.netease.nim.uikit.business.recent.RecentContactsFragment
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.viewholder.custom.DyShareAttachment
import com.netease.nim.uikit.business.session.viewholder.custom.GuessAttachment
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NotificationFoldStyle
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.msg.constant.NotificationExtraTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.belvoria.whchat.activities.room.MessageActivity
import com.belvoria.whchat.bean.BlackBean

class RecentShareFragment : RecentContactsFragment() {

    companion object {
        @JvmField
        val companion: Companion = this

        fun newInstance(): RecentShareFragment {
            return RecentShareFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A fresh config is built rather than edited, so any setting not assigned here keeps the
        // SDK default.
        val config = StatusBarNotificationConfig()
        config.vibrate = true
        config.notificationFoldStyle = NotificationFoldStyle.CONTACT
        config.notificationExtraType = NotificationExtraTypeEnum.JSON_ARR_STR
        config.notificationEntrance = MessageActivity::class.java  // 点击通知后启动的页面
        NIMClient.updateStatusBarNotificationConfig(config)
        setYunXinListener(yunXinListener)
        imageView.setOnClickListener { openSearch(it) }
        // This registration is global on NimUIKitImpl rather than per fragment, and it replaces
        // any listener set before it.
        NimUIKitImpl.setOnItemMessageClickListener(object : OnItemMessageClickListener {
            /**
             * 点击分享消息：进入房间或动态详情
             */
            override fun onClickMessage(fragmentActivity: FragmentActivity, message: IMMessage?) {
                // Attachments that are neither GuessAttachment nor DyShareAttachment fall through
                // with no action.
                if (message!!.attachment is GuessAttachment) {
                    val shareRoomBean = (message.attachment as GuessAttachment).shareRoomBean
                    LiveRoomOpener.enterRoom(fragmentActivity, shareRoomBean.room_id)
                } else if (message.attachment is DyShareAttachment) {
                    val shareBean = (message.attachment as DyShareAttachment).shareBean
                    // The fragment's own activity is used here rather than the fragmentActivity
                    // parameter, so nothing opens while the fragment is detached.
                    activity?.apply { ActivityRouter.openDynamicDetails(this, shareBean.dy_id) }
                }
            }

            /**
             * 悬浮窗口
             */
            override fun onFloatView(activity: FragmentActivity?) {
                activity?.let { RoomMenu.INSTANCE.showPopup(it) }
            }

            /**
             * 拉黑用户
             */
            override fun onCollection(accountID: Int) {
                BaseRequest.getInstance2().fetchBlackUser(accountID, object : DefaultApiObserver<BlackBean>() {
                    override fun handleSuccess(data: BlackBean) {
                        // On success, any open P2PMessageActivity is finished. Both success and
                        // error show the server's message as a toast.
                        super.handleSuccess(data)
                        ActivityUtils.finishActivity(P2PMessageActivity::class.java)
                        ToastUtils.showShort(data.message)
                    }

                    override fun handleError(data: BaseResponse) {
                        super.handleError(data)
                        ToastUtils.showShort(data.message)
                    }
                })

            }

            /**
             * 进入举报界面
             */
            override fun onReport() {
                activity?.apply {
                    ActivityRouter.openReport(this, uid, 1)
                }
            }

        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clearing the global handler here stops it from keeping a reference to this fragment
        // after it is destroyed.
        NimUIKitImpl.setOnItemMessageClickListener(null)
    }

    fun scrollToTop() {
        recyclerView.smoothScrollToPosition(0)
    }

    /**
     * This is a property set at construction, so it already exists when onActivityCreated passes
     * it to setYunXinListener.
     */
    val yunXinListener: YunXinListener = object : YunXinListener {
        override fun onHead(message: IMMessage, position: Int) {
            // The row position, not an account from the message, is what gets passed to the
            // personal-details screen.
            context?.let { ActivityRouter.openPersonalDetails(it, position) }
        }

        override fun onSearch() {
            context?.let { ActivityRouter.openSearch(it, 102) }
        }
    }

    /**
     * The header image's click listener calls this, and it opens the chat screen through
     * ActivityRouter.openChat.
     */
    private fun openSearch(view: View) = ActivityRouter.openChat(view.context)

}
