package app.chat.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.belvoria.whchat.activities.MainActivity
import com.belvoria.whchat.activities.WebActivity
import com.belvoria.whchat.activities.chat.RecentContactsActivity
import com.belvoria.whchat.activities.dynamic.DynamicActivity
import com.belvoria.whchat.activities.dynamic.DynamicDetailsActivity
import com.belvoria.whchat.activities.main.BlackListActivity
import com.belvoria.whchat.activities.main.CancellationNoticeActivity
import com.belvoria.whchat.activities.main.CertificationInformationActivity
import com.belvoria.whchat.activities.main.ModifyPhoneActivity
import com.belvoria.whchat.activities.main.ModifyPhoneV2Activity
import com.belvoria.whchat.activities.main.MyNoticeActivity
import com.belvoria.whchat.activities.main.MyRecordActivity
import com.belvoria.whchat.activities.main.MyRoomActivity
import com.belvoria.whchat.activities.main.PrivacyAndSecurityActivity
import com.belvoria.whchat.activities.main.ReportActivity
import com.belvoria.whchat.activities.main.SafetyVerificationActivity
import com.belvoria.whchat.activities.main.SettingActivity
import com.belvoria.whchat.activities.main.YouthModeActivity
import com.belvoria.whchat.activities.main.YouthModeOpenActivity
import com.belvoria.whchat.activities.main.YouthModeOpenV2Activity
import com.belvoria.whchat.activities.mine.AboutMlActivity
import com.belvoria.whchat.activities.mine.AttentionLikeActivity
import com.belvoria.whchat.activities.mine.BindPhoneActivity
import com.belvoria.whchat.activities.mine.CertificationCompletedActivity
import com.belvoria.whchat.activities.mine.FeedbackActivity
import com.belvoria.whchat.activities.mine.GetRegTagActivity
import com.belvoria.whchat.activities.mine.MyGiftsActivity
import com.belvoria.whchat.activities.mine.PersonalDetailsActivity
import com.belvoria.whchat.activities.mine.PersonalInformationActivity
import com.belvoria.whchat.activities.mine.PhotoViewActivity
import com.belvoria.whchat.activities.mine.ScoresActivity
import com.belvoria.whchat.activities.mine.SeeToMeActivity
import com.belvoria.whchat.activities.room.LanguageChatRoomActivity
import com.belvoria.whchat.activities.room.LiveForBiddenActivity
import com.belvoria.whchat.activities.room.LiveManageActivity
import com.belvoria.whchat.activities.room.LiveVisitedActivity
import com.belvoria.whchat.activities.room.RoomWelcomeActivity
import com.belvoria.whchat.activities.room.TopUpDiamondsActivity
import com.belvoria.whchat.activities.room.TransactionRecordActivity
import com.belvoria.whchat.activities.room.VideoChatRoomActivity
import com.belvoria.whchat.activities.room.VideoChatRoomV2Activity
import com.belvoria.whchat.activities.search.SearchActivity
import com.belvoria.whchat.adapters.main.QuickMatchActivity
import com.belvoria.whchat.bean.UserBean

/**
 * Opens the app's screens with the extras each one reads. A context that is not an activity
 * starts the screen in a new task.
 */
object ActivityRouter {

    // ---- main, login, settings ----

    @JvmStatic
    fun openMain(context: Context) = start(context, Intent(context, MainActivity::class.java))

    /**
     * After phone binding: a reviewed account (check 1) goes to the main screen.
     */
    @JvmStatic
    fun openCheckedPage(activity: Activity) = openMain(activity)

    /**
     * After phone binding: an account that has not picked its tags yet goes to the tag screen.
     */
    @JvmStatic
    fun openUncheckedPage(activity: Activity) =
        start(activity, Intent(activity, GetRegTagActivity::class.java))

    /**
     * Phone binding after a WeChat or QQ login that has no mobile number yet.
     */
    @JvmStatic
    fun openBindPhone() {
        val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
        start(context, Intent(context, BindPhoneActivity::class.java))
    }

    @JvmStatic
    fun openSettings(context: Context) = start(context, Intent(context, SettingActivity::class.java))

    @JvmStatic
    fun openAbout(context: Context) = start(context, Intent(context, AboutMlActivity::class.java))

    @JvmStatic
    fun openFeedback(context: Context) = start(context, Intent(context, FeedbackActivity::class.java))

    @JvmStatic
    fun openPrivacyAndSecurity(context: Context) =
        start(context, Intent(context, PrivacyAndSecurityActivity::class.java))

    @JvmStatic
    fun openBlackList(context: Context) = start(context, Intent(context, BlackListActivity::class.java))

    @JvmStatic
    fun openCancellationNotice(context: Context) =
        start(context, Intent(context, CancellationNoticeActivity::class.java))

    /**
     * First step of a phone change: the screen shows the current number ("code") and sends it a code.
     */
    @JvmStatic
    fun openModifyPhone(context: Context, phone: String) =
        start(context, Intent(context, ModifyPhoneActivity::class.java).putExtra("code", phone))

    /**
     * Second step of a phone change, with the code the old number received.
     */
    @JvmStatic
    fun openModifyPhoneV2(context: Context, code: String) =
        start(context, Intent(context, ModifyPhoneV2Activity::class.java).putExtra("code", code))

    @JvmStatic
    fun openSafetyVerification(context: Context) =
        start(context, Intent(context, SafetyVerificationActivity::class.java))

    @JvmStatic
    fun openCertificationInfo(context: Context, code: String) =
        start(context, Intent(context, CertificationInformationActivity::class.java).putExtra("code", code))

    @JvmStatic
    fun openCertificationCompleted(activity: Activity) =
        start(activity, Intent(activity, CertificationCompletedActivity::class.java))

    @JvmStatic
    fun openYouthMode(context: Context) = start(context, Intent(context, YouthModeActivity::class.java))

    /**
     * Password screen of youth mode, for result 101: it answers 102 once the password is saved,
     * which YouthModeActivity checks.
     */
    @JvmStatic
    fun openYouthModeOpen(activity: Activity) =
        activity.startActivityForResult(Intent(activity, YouthModeOpenActivity::class.java), 101)

    @JvmStatic
    fun openYouthModeOpenV2(context: Context) =
        start(context, Intent(context, YouthModeOpenV2Activity::class.java))

    // ---- web pages ----

    @JvmStatic
    fun openWeb(context: Context, url: String?) =
        start(context, Intent(context, WebActivity::class.java).putExtra("urls", url))

    @JvmStatic
    fun openWebPage(context: Context, url: String?) = openWeb(context, url)

    @JvmStatic
    fun openWebView(context: Context, url: String?) = openWeb(context, url)

    // ---- profile and own screens ----

    @JvmStatic
    fun openPersonalDetails(context: Context, uid: Int) =
        start(context, Intent(context, PersonalDetailsActivity::class.java).putExtra("id", uid))

    /**
     * Edits the given user's information; with a request code above 0 the screen is started for
     * result from the top activity.
     */
    @JvmStatic
    fun openEditUserInfo(user: UserBean?, requestCode: Int) {
        val activity = ActivityUtils.getTopActivity()
        val context: Context = activity ?: Utils.getApp()
        val intent = Intent(context, PersonalInformationActivity::class.java).putExtra("data", user)
        if (activity != null && requestCode > 0) {
            activity.startActivityForResult(intent, requestCode)
        } else {
            start(context, intent)
        }
    }

    /**
     * Default-argument form: mask bit 2 gives the request code its default 0.
     */
    @JvmStatic
    fun `openEditUserInfo$default`(router: ActivityRouter, user: UserBean?, requestCode: Int, mask: Int, marker: Any?) =
        router.openEditUserInfo(user, if (mask and 2 != 0) 0 else requestCode)

    /**
     * Follows and fans; type is the tab shown first (0 follows, 1 fans).
     */
    @JvmStatic
    fun openFansFollow(context: Context, type: Int) =
        start(context, Intent(context, AttentionLikeActivity::class.java).putExtra("type", type))

    /**
     * Default-argument form: mask bit 2 gives the type its default 0.
     */
    @JvmStatic
    fun `openFansFollow$default`(router: ActivityRouter, context: Context, type: Int, mask: Int, marker: Any?) =
        router.openFansFollow(context, if (mask and 2 != 0) 0 else type)

    @JvmStatic
    fun openSeeToMe(context: Context) = start(context, Intent(context, SeeToMeActivity::class.java))

    @JvmStatic
    fun openScores(context: Context) = start(context, Intent(context, ScoresActivity::class.java))

    @JvmStatic
    fun openMyGifts(context: Context) = start(context, Intent(context, MyGiftsActivity::class.java))

    /**
     * The levels (charm, wealth, experience) are shown on the user's own profile page.
     */
    @JvmStatic
    fun openMyLevel(activity: Activity) {
        val uid = app.audio.AppStorage.ACCESS.getLoginInfo()?.uid ?: 0
        openPersonalDetails(activity, uid)
    }

    @JvmStatic
    fun openMyRoom(context: Context) = start(context, Intent(context, MyRoomActivity::class.java))

    /**
     * 我的记录: the dynamics the user collected, liked and browsed.
     */
    @JvmStatic
    fun openMyNotice(context: Context) = start(context, Intent(context, MyNoticeActivity::class.java))

    @JvmStatic
    fun openTopUpDiamonds(activity: Activity) = start(activity, Intent(activity, TopUpDiamondsActivity::class.java))

    @JvmStatic
    fun openTransactionRecord(context: Context) =
        start(context, Intent(context, TransactionRecordActivity::class.java))

    /**
     * Report a user (code 1), a room (2) or a dynamic (3).
     */
    @JvmStatic
    fun openReport(context: Context, id: Int, code: Int) =
        start(context, Intent(context, ReportActivity::class.java).putExtra("id", id).putExtra("code", code))

    // ---- dynamics and pictures ----

    @JvmStatic
    fun openDynamic(context: Context) = start(context, Intent(context, DynamicActivity::class.java))

    /**
     * The "dy" link of the main screen (a push about the user's dynamics) opens the notices of
     * comments and likes on them.
     */
    @JvmStatic
    fun handleDyLink(activity: Activity) = start(activity, Intent(activity, MyRecordActivity::class.java))

    /**
     * Details of a dynamic; type 101 opens it scrolled to the comments.
     */
    @JvmStatic
    fun openDynamicDetails(context: Context, id: Int, type: Int) = start(
        context,
        Intent(context, DynamicDetailsActivity::class.java).putExtra("id", id).putExtra("type", type)
    )

    @JvmStatic
    fun openDynamicDetails(context: Context, id: Int) = openDynamicDetails(context, id, 0)

    /**
     * Default-argument form: mask bit 4 gives the type its default 0.
     */
    @JvmStatic
    fun `openDynamicDetails$default`(router: ActivityRouter, context: Context, id: Int, type: Int, mask: Int, marker: Any?) =
        router.openDynamicDetails(context, id, if (mask and 4 != 0) 0 else type)

    /**
     * The dynamic a notice (comment or like) is about.
     */
    @JvmStatic
    fun openDetail(context: Context, id: Int, type: Int) = openDynamicDetails(context, id, type)

    @JvmStatic
    fun `openDetail$default`(router: ActivityRouter, context: Context, id: Int, type: Int, mask: Int, marker: Any?) =
        router.openDetail(context, id, if (mask and 4 != 0) 0 else type)

    /**
     * A recommended dynamic of the home list, by its id.
     */
    @JvmStatic
    fun openLiveRoom(context: Context, id: Int) = openDynamicDetails(context, id, 0)

    /**
     * Full-screen pictures starting at index; code 1 shows the page dots.
     */
    @JvmStatic
    fun previewImages(context: Context, urls: ArrayList<String>, index: Int, code: Int) = start(
        context,
        Intent(context, PhotoViewActivity::class.java)
            .putStringArrayListExtra("urls", urls)
            .putExtra("index", index)
            .putExtra("code", code)
    )

    @JvmStatic
    fun openPhotoView(context: Context, urls: ArrayList<String>, index: Int) = previewImages(context, urls, index, 1)

    @JvmStatic
    fun openImagePreview(context: Context, urls: ArrayList<String>, index: Int) =
        previewImages(context, urls, index, 1)

    // ---- search, matching, contacts ----

    /**
     * Search; type 101 looks for rooms, 102 for users.
     */
    @JvmStatic
    fun openSearch(context: Context, type: Int) =
        start(context, Intent(context, SearchActivity::class.java).putExtra("type", type))

    /**
     * The messages tab's search icon: finds a user to chat with.
     */
    @JvmStatic
    fun openChat(context: Context) = openSearch(context, 102)

    @JvmStatic
    fun openQuickMatch(context: Context, type: Int) =
        start(context, Intent(context, QuickMatchActivity::class.java).putExtra("type", type))

    /**
     * Picks a recent contact to share with: data is the share card as JSON, type 2 a dynamic and
     * 1 a room.
     */
    @JvmStatic
    fun openRecentContacts(context: Context, json: String?, type: Int) = start(
        context,
        Intent(context, RecentContactsActivity::class.java).putExtra("data", json).putExtra("type", type)
    )

    // ---- rooms ----

    /**
     * The voice room: type 101 enters the user's own room, any other type joins roomId.
     */
    @JvmStatic
    fun openLanguageChatRoom(activity: Activity, type: Int, roomId: String?) =
        start(activity, languageRoom(activity, type, roomId))

    /**
     * Default-argument form: mask bit 2 gives the type its default 101 (own room), bit 4 the room
     * id its default null.
     */
    @JvmStatic
    fun openLanguageChatRoomDefault(
        router: ActivityRouter, activity: Activity, type: Int, roomId: String?, mask: Int, marker: Any?
    ) = router.openLanguageChatRoom(
        activity, if (mask and 2 != 0) 101 else type, if (mask and 4 != 0) null else roomId
    )

    /**
     * The voice room for result; the request code is also the type (101 own room, 102 join roomId).
     */
    @JvmStatic
    fun openForResult(activity: Activity, requestCode: Int, roomId: String?) =
        activity.startActivityForResult(languageRoom(activity, requestCode, roomId), requestCode)

    /**
     * Default-argument form: mask bit 2 gives the request code its default 101, bit 4 the room id
     * its default null.
     */
    @JvmStatic
    fun openForResult(router: ActivityRouter, activity: Activity, requestCode: Int, roomId: String?, mask: Int, marker: Any?) =
        router.openForResult(activity, if (mask and 2 != 0) 101 else requestCode, if (mask and 4 != 0) null else roomId)

    @JvmStatic
    fun openRoomForResult(activity: Activity, requestCode: Int, roomId: String?) =
        openForResult(activity, requestCode, roomId)

    /**
     * The user's own video room.
     */
    @JvmStatic
    fun openVideoChatRoom(context: Context) = start(context, Intent(context, VideoChatRoomActivity::class.java))

    /**
     * Someone's video room, joined by its id.
     */
    @JvmStatic
    fun openVideoChatRoomById(context: Context, roomId: String?) =
        start(context, Intent(context, VideoChatRoomV2Activity::class.java).putExtra("roomid", roomId))

    @JvmStatic
    fun openRoom(context: Context, roomId: String?) = openVideoChatRoomById(context, roomId)

    @JvmStatic
    fun openChatRoom(context: Context, roomId: String?) = openVideoChatRoomById(context, roomId)

    /**
     * A searched video room of another user.
     */
    @JvmStatic
    fun openUserInfo(activity: Activity, roomId: String?) = openVideoChatRoomById(activity, roomId)

    /**
     * Room administrators; type 1 for an official room.
     */
    @JvmStatic
    fun openLiveManage(context: Context, roomId: String?, type: Int) = start(
        context,
        Intent(context, LiveManageActivity::class.java).putExtra("id", roomId).putExtra("type", type)
    )

    @JvmStatic
    fun openLiveVisited(context: Context, roomId: String?) =
        start(context, Intent(context, LiveVisitedActivity::class.java).putExtra("roomid", roomId))

    @JvmStatic
    fun openLiveForbidden(context: Context, roomId: String?) =
        start(context, Intent(context, LiveForBiddenActivity::class.java).putExtra("roomid", roomId))

    /**
     * Edits the room's welcome message, starting from the current one (data).
     */
    @JvmStatic
    fun openRoomWelcome(context: Context, roomId: String?, message: String?) = start(
        context,
        Intent(context, RoomWelcomeActivity::class.java).putExtra("roomid", roomId).putExtra("data", message)
    )

    // ----

    private fun languageRoom(context: Context, type: Int, roomId: String?): Intent =
        Intent(context, LanguageChatRoomActivity::class.java).putExtra("type", type).putExtra("roomid", roomId)

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
