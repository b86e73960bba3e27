/*
 * Runs a room screen that plays a shared video next to a horizontal guest seat list and chat. init
 * takes the player's texture view and seek bar from VideoRoomController.helper, puts them in the
 * layout, asks RoomVideoPresenter to join, and wires the play, sync, playlist and fullscreen
 * buttons. clearPlayerViews detaches those views and writes the brightness back into
 * helper.soundLevel, which init reads next time. Player callbacks and EventBus events update the
 * play icon, loading overlay and time labels, while a vertical drag on the video changes music
 * volume or window brightness. The control panel hides itself through hideControlsTask, posted
 * three seconds after it is shown.
 */
package com.belvoria.whchat.activities.room

import android.animation.LayoutTransition
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.bean.ChatMessageBean
import com.belvoria.whchat.bean.IntoRoom
import com.belvoria.whchat.bean.PlayVideo
import com.belvoria.whchat.bean.RoomUserNo
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.chatroom.RoomMemberAdapter
import app.audio.GiftPlayer
import app.audio.RoomState
import app.audio.TimeFormatter
import app.chatroom.ChatRoomController
import app.chatroom.VideoRoomController
import app.chatroom2.RoomVideoPresenter
import app.gift.ui.MessageDialog
import app.gift.ui.RoomUserMenuDialog
import app.gift.ui.UserInfoDialog
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.CustomCommandBean
import app.http.DefaultApiObserver
import app.search.video.VideoPlaylistDialog
import app.search.video.VideoSelectDialog
import app.share.bean.Cover
import app.share.bean.Label
import app.share.bean.Title
import app.ui.callback.VideoPlayerCallback
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.VolumeUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.BarHide
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import com.belvoria.whchat.R
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGAImageView
import com.wang.avi.AVLoadingIndicatorView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class VideoChatRoomActivity : LanguageChatRoomActivity(), VideoPlayerCallback,
    View.OnTouchListener {

    /**
     * Created on first access, which in init is the joinRoom call; the activity is passed as both
     * constructor arguments.
     */
    private val videoPresenter by lazy { RoomVideoPresenter(this, this) }
    fun getRoomPresenter(): RoomVideoPresenter = videoPresenter
    private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    /**
     * startX and lastY are set on ACTION_DOWN and reset to 0 on ACTION_UP; lastY only moves
     * forward when a volume or brightness step is applied.
     */
    private var startX = 0f
    private var lastY = 0f//最后的Y坐标
    /**
     * Uses the 0 to 225 scale that applyBrightness and onTouch share; init replaces the -1 default
     * with helper.soundLevel, and clearPlayerViews stores it back there.
     */
    private var brightness = -1f

    override fun init() {
        (findViewById<RecyclerView>(R.id.rv_guest).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        setGreetEnabled(false)
        val helper = VideoRoomController.helper
        brightness = helper.soundLevel
        applyBrightness(brightness)

        // The texture view and seek bar belong to the shared helper. clearPlayerViews removes them
        // on back or destroy, so a later activity can add them again without the view already
        // having a parent.
        findViewById<FrameLayout>(R.id.movie).addView(helper.textureView)
        findViewById<FrameLayout>(R.id.sb_schedule).addView(helper.seekBar)
        findViewById<TextView>(R.id.tv_id).visibility = View.GONE
        findViewById<View>(R.id.cal).visibility = View.INVISIBLE
        videoPresenter.joinRoom()
        findViewById<ImageView>(R.id.iv_big).setOnClickListener {
            toggleFullScreen()
        }
        findViewById<ImageView>(R.id.iv_play).setOnClickListener {
            togglePlay()
        }
        findViewById<ImageView>(R.id.iv_synchronize).setOnClickListener {
            // Status 201 carries helper.progress, so the command includes this device's current
            // playback position.
            val commandBean = CustomCommandBean()
            commandBean.status = 201
            commandBean.progress = helper.progress
            helper.sendCommand(commandBean)
        }
        findViewById<ImageView>(R.id.iv_list).setOnClickListener {
            // In landscape the layout is toggled back before the playlist dialog opens.
            if (ScreenUtils.isLandscape()) {
                toggleFullScreen()
            }
            VideoPlaylistDialog(0, roomId).show(supportFragmentManager, "")
        }
        initVideoListeners()
        initView()
        // The overlay is shown with its indicator stopped; showLoading later shows or hides both
        // together.
        findViewById<FrameLayout>(R.id.fl_loading).visibility = View.VISIBLE
        findViewById<AVLoadingIndicatorView>(R.id.iv_loading).hide()
        // onTouch handles the drag gestures on this view, and the click listener set in
        // initVideoListeners handles taps on the same view.
        findViewById<RelativeLayout>(R.id.rl_video).setOnTouchListener(this)
        // Publishes this activity's SVGA view through a static field of GiftPlayer.
        GiftPlayer.svgaView = findViewById<SVGAImageView>(R.id.svg)
    }

    /**
     * 隐藏控制面板
     */
    private val hideControlsTask = Runnable {
        // This only acts while the panel is visible, so a task that runs after a tap already hid
        // the panel changes nothing. It hides the same four views as the tap handler.
        if (findViewById<RelativeLayout>(R.id.rl_play_video).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.rl_play_video).visibility = View.GONE
            findViewById<View>(R.id.view_more).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_play_video).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_video_back).visibility = View.GONE
        }
    }

    /**
     * ListView init
     */
    private lateinit var languageGuestVideoAdapter: RoomMemberAdapter
    /**
     * languageGuestVideoAdapter is only assigned here. onVolumeChanged, onRoomInfoUpdate,
     * onOnlineUsersLoaded and the item click listener throw UninitializedPropertyAccessException
     * if they run before this method.
     */
    override fun initGuestList() {
        findViewById<RecyclerView>(R.id.rv_guest).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        languageGuestVideoAdapter = RoomMemberAdapter()
        findViewById<RecyclerView>(R.id.rv_guest).adapter = languageGuestVideoAdapter
        languageGuestVideoAdapter.setOnItemClickListener(guestItemClickListener)
    }

    /**
     * The action depends on the helper's play state. NO_PLAY calls play. PLAYING posts a chat
     * notice, calls pause2, sends status 202 and switches the icon. PAUSING posts a notice,
     * schedules the panel hide, sends status 204 and calls resume2. Any other state leaves the
     * player alone and only resets the icon to the default id.
     */
    fun togglePlay() {
        val ivPlay = findViewById<ImageView>(R.id.iv_play)
        val helper = VideoRoomController.helper
        val playState = helper.playState
        // The default id is the one onPrepared and start set, and the PLAYING branch switches to
        // the id that pause sets, so the icon moves between the same two values as the player
        // callbacks.
        var imageResource = 2131624093
        if (playState == ZegoMediaPlayerState.NO_PLAY.value()) {
            helper.play()
        } else if (playState == ZegoMediaPlayerState.PLAYING.value()) {
            // The type 5 message is serialised with Gson and sent as plain text through
            // ChatRoomController, before the player is paused.
            val chatMessageBean = ChatMessageBean()
            chatMessageBean.type = 5
            chatMessageBean.text = "房主暂停视频"
            ChatRoomController.INSTANCE.sendText(GsonUtils.toJson(chatMessageBean))
            helper.pause2()
            val commandBean = CustomCommandBean()
            commandBean.status = 202
            helper.sendCommand(commandBean)
            imageResource = 2131624094
        } else if (playState == ZegoMediaPlayerState.PAUSING.value()) {
            val chatMessageBean = ChatMessageBean()
            chatMessageBean.type = 5
            chatMessageBean.text = "房主播放视频"
            ChatRoomController.INSTANCE.sendText(GsonUtils.toJson(chatMessageBean))
            // Playback is resuming here, so the panel is set to hide after 3000 ms, as start does.
            findViewById<RelativeLayout>(R.id.rl_play_video).postDelayed(hideControlsTask, 3000)
            val commandBean = CustomCommandBean()
            commandBean.status = 204
            helper.sendCommand(commandBean)
            helper.resume2()
        }
        ivPlay.setImageResource(imageResource)
    }

    open fun initVideoListeners() {
        findViewById<ImageView>(R.id.iv_video_back).setOnClickListener {
            toggleFullScreen()
        }

        // With a LayoutTransition, the visibility changes that the tap handler makes to the panel
        // children are animated.
        findViewById<RelativeLayout>(R.id.rl_video).layoutTransition = LayoutTransition()
        findViewById<RelativeLayout>(R.id.rl_video).setOnClickListener {
            //            如果volume的ui不消失，那么则不进行接下来的操作。
            if (findViewById<LinearLayout>(R.id.ll_sound).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.ll_sound).visibility = View.GONE
                return@setOnClickListener
            }

            // Cancelling first leaves at most one hide pending: the one posted below when the
            // panel is shown again.
            findViewById<RelativeLayout>(R.id.rl_play_video).removeCallbacks(hideControlsTask)
            if (findViewById<RelativeLayout>(R.id.rl_play_video).visibility == View.VISIBLE) {
                findViewById<View>(R.id.view_more).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rl_play_video).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_play_video).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_video_back).visibility = View.GONE
            } else {
//                卸载timer任务，重新设置任务
                findViewById<View>(R.id.view_more).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rl_play_video).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_play_video).visibility = View.VISIBLE

                // The back bar only appears in landscape, which matches the views that
                // toggleFullScreen shows and hides.
                if (ScreenUtils.isLandscape()) {
                    findViewById<LinearLayout>(R.id.ll_video_back).visibility = View.VISIBLE
                }
                findViewById<RelativeLayout>(R.id.rl_play_video).postDelayed(hideControlsTask, 3000)
            }
        }
    }

    /**
     * The branch depends on the current orientation. Landscape restores the portrait layout, and
     * portrait switches to fullscreen landscape. The landscape branch needs rl_video.tag to hold
     * the Int height that the portrait branch saved, because the as Int cast fails on any other
     * tag.
     */
    fun toggleFullScreen() {
        // post runs the hide on the next main-loop pass, so the panel is gone when the layout
        // changes.
        findViewById<RelativeLayout>(R.id.rl_play_video).post(hideControlsTask)
        val layoutParams = findViewById<RelativeLayout>(R.id.rl_video).layoutParams as ConstraintLayout.LayoutParams
        val chat = findViewById<FrameLayout>(R.id.fl_chat).layoutParams as ConstraintLayout.LayoutParams
//        全屏时退出全屏播放
        if (ScreenUtils.isLandscape()) {
            findViewById<SVGAImageView>(R.id.svg).visibility = View.VISIBLE
            findViewById<View>(R.id.cal).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_more).visibility = View.VISIBLE
            findViewById<View>(R.id.iv_send_chat).visibility = View.VISIBLE
            // This restores the height measured before fullscreen. If the portrait video area was
            // 600 px, it returns to 600 px.
            layoutParams.height = findViewById<RelativeLayout>(R.id.rl_video).tag as Int
            layoutParams.topMargin = SizeUtils.dp2px(10f)
            chat.bottomToTop = 2131296872
            findViewById<FrameLayout>(R.id.fl_chat).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_video_back).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_play_video).setPadding(
                SizeUtils.dp2px(15f),
                0,
                SizeUtils.dp2px(15f),
                SizeUtils.dp2px(10f)
            )
            // The landscape branch shows the system bars again, and the portrait branch hides
            // them.
            immersionBar?.hideBar(BarHide.FLAG_SHOW_BAR)
            findViewById<RelativeLayout>(R.id.rl_video).layoutParams = layoutParams
            findViewById<FrameLayout>(R.id.fl_chat).layoutParams = chat
            // The layout params are applied before the orientation request, so the new sizes are
            // in place when the activity rotates.
            ScreenUtils.setPortrait(this)
        }//进入全屏播放
        else {
            findViewById<SVGAImageView>(R.id.svg).visibility = View.GONE
            findViewById<FrameLayout>(R.id.fl_chat).visibility = View.GONE
            chat.bottomToTop = 2131296872
            findViewById<View>(R.id.cal).visibility = View.GONE
            findViewById<View>(R.id.iv_send_chat).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_more).visibility = View.GONE
            // Example: a 600 px video area in portrait on a 1080 px wide screen stores 600 in the
            // tag and sets the height to 1080. After rotating to landscape, that matches the
            // screen's height.
            findViewById<RelativeLayout>(R.id.rl_video).tag = SizeUtils.getMeasuredHeight(findViewById<RelativeLayout>(R.id.rl_video))
            layoutParams.height = ScreenUtils.getScreenWidth()
            layoutParams.topMargin = 0
            // The chat panel's bottom constraint is moved to a different view id while in
            // fullscreen.
            chat.bottomToTop = 2131296663
            findViewById<LinearLayout>(R.id.ll_video_back).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_play_video).setPadding(
                SizeUtils.dp2px(50f),
                0,
                SizeUtils.dp2px(50f),
                SizeUtils.dp2px(25f)
            )
            immersionBar?.hideBar(BarHide.FLAG_HIDE_BAR)
            findViewById<RelativeLayout>(R.id.rl_video).layoutParams = layoutParams
            findViewById<FrameLayout>(R.id.fl_chat).layoutParams = chat
            ScreenUtils.setLandscape(this)
        }
    }


    /**
     * Four cases. An empty seat (uid 0) with member_type 9 moves to that seat, and an empty seat
     * otherwise opens RoomUserMenuDialog. An occupied seat with member_type 9 opens
     * roomUserFragment, and otherwise opens UserInfoDialog. onMikeSelected always runs first, but
     * nothing else happens when helper.intoRoom or its infouser is null.
     */
    private val guestItemClickListener = OnItemClickListener { _, _, position ->
        val mItemManage = languageGuestVideoAdapter.data[position]
        onMikeSelected(mItemManage.mike_no)
        val helper = VideoRoomController.helper
        helper.intoRoom?.apply {
            infouser?.let {
                if (mItemManage.uid == 0) {
                    if (it.member_type == 9)
                        videoPresenter.changeMicSeat(helper.roomId, mItemManage.mike_no)
                    else RoomUserMenuDialog.show(
                        supportFragmentManager,
                        Bundle().apply {
                            putSerializable("key_room_user", mItemManage)
                            putString("room_id", helper.roomId)
                        }
                    )
                } else {
                    if (it.member_type == 9) {
                        roomUserFragment.arguments = Bundle().apply {
                            putSerializable("key_room_user", mItemManage)
                            putString("room_id", helper.roomId)
                        }
                        roomUserFragment.show(supportFragmentManager, "")
                    } else UserInfoDialog.newInstance(
                        mItemManage,
                        helper.roomId
                    ).show(supportFragmentManager, "")
                }
            }
        }
    }

    /**
     * Maps the 0 to 225 scale onto the window's 0 to 1 screenBrightness. Example: 150 gives 0.667,
     * and the label shows 150*100/225 = 66.67, cut to "66%" by toInt.
     */
    fun applyBrightness(f: Float) {
        val lp = window.attributes
        lp.screenBrightness = f / 225f
        window.attributes = lp
        findViewById<TextView>(R.id.tv_sound).text = ("${(f * 100 / 225).toInt()}%")
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val width: Int = ScreenUtils.getAppScreenWidth()
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // The 20 px threshold is measured from lastY, which only moves when a step is
                // applied, so a slow drag builds up until it passes 20 px.
                if (Math.abs(event.y - lastY) > 20) {
                    // The playback panel is hidden during the drag so the volume or brightness
                    // panel is not covered.
                    findViewById<RelativeLayout>(R.id.rl_play_video).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.ll_play_video).visibility = View.GONE
                    // startX comes from ACTION_DOWN. A drag that starts right of half the screen width
                    // changes music volume, and one that starts on the left changes brightness.
                    if (startX > width / 2) {
                        if (event.y < lastY) {
                            if (Math.abs(event.y - lastY) > 20) {
                                // Flags 0 means the system volume UI is not shown; showVolumePanel
                                // draws the app's own panel instead.
                                audioManager.adjustStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    AudioManager.ADJUST_RAISE,
                                    0
                                )
                                lastY = event.y
                            }
                        } else {
                            if (Math.abs(event.y - lastY) > 20) {
                                audioManager.adjustStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    AudioManager.ADJUST_LOWER,
                                    0
                                )
                                lastY = event.y
                            }
                        }
                        showVolumePanel()
                    } else {
                        if (event.y < lastY) {
                            // Each step changes brightness by 15. Above 225 the value is clamped
                            // to 225 without calling applyBrightness, so the window keeps the last
                            // value applied. A later upward step from 225 gives 210.
                            brightness += 15
                            if (brightness <= 225f) applyBrightness(
                                brightness
                            ) else{
                                brightness = 225f
                            }
                            showSoundPanel()
                        } else {
                            brightness -= 15
                            if (brightness >= 0f) applyBrightness(
                                brightness
                            ) else{
                                brightness = 0f
                            }
                            showSoundPanel()
                        }
                        // Every brightness step moves lastY, so the next step needs another 20 px
                        // of movement.
                        lastY = event.y
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // After 500 ms the panel is hidden and its text cleared. The coordinates are reset
                // straight away so the next gesture starts fresh.
                findViewById<LinearLayout>(R.id.ll_sound).postDelayed({
                    findViewById<LinearLayout>(R.id.ll_sound).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_sound).text = ("")
                }, 500)
                startX = 0f
                lastY = 0f
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Integer percent of the current music volume. Example: volume 7 of a maximum of 15 gives
     * 700/15 = 46, shown as "46%". The icon id is chosen by comparing that percent with
     * VolumeUtils.getMinVolume.
     */
    fun showVolumePanel() {
        findViewById<LinearLayout>(R.id.ll_sound).visibility = View.VISIBLE
        val percent =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / VolumeUtils.getMaxVolume(
                AudioManager.STREAM_MUSIC
            )
        findViewById<ImageView>(R.id.iv_sound).setImageResource(if (percent == VolumeUtils.getMinVolume(AudioManager.STREAM_MUSIC)) 2131624099 else 2131624098)
        findViewById<TextView>(R.id.tv_sound).text = ("$percent%")
    }

    /**
     * Used by the brightness drag. The icon is fixed, and applyBrightness sets the percent text.
     */
    fun showSoundPanel() {
        findViewById<LinearLayout>(R.id.ll_sound).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_sound).setImageResource(2131624083)
    }

    /**
     * togglePlay acts on the current state, pausing if playing or resuming if paused, and then the
     * panel hide is scheduled.
     */
    override fun release() {
        togglePlay()
        findViewById<RelativeLayout>(R.id.rl_play_video).postDelayed(hideControlsTask, 3000)
    }

    override fun setVideo(play: PlayVideo) {

    }

    override fun onVolumeChanged(soundLevel: Float) {
        // Only the seat whose streamid equals the presenter's streamId is updated. A level above 5
        // marks it as sounding, so 5.0 gives false and 5.1 gives true.
        languageGuestVideoAdapter.data.firstOrNull { it.streamid == videoPresenter.streamId }?.let {
            it.sound = soundLevel > 5
            languageGuestVideoAdapter.notifyItemChanged(languageGuestVideoAdapter.data.indexOf(it))
        }
    }

    override fun onRoomInfoUpdate(map: HashMap<String, Float>) {
        languageGuestVideoAdapter.data.forEach {
            // Every seat is recomputed: streams missing from the map become false, present ones
            // use the same above-5 rule, and then the whole list is redrawn.
            it.sound = map.containsKey(it.streamid) && map[it.streamid]!! > 5
        }
        languageGuestVideoAdapter.notifyDataSetChanged()
    }

    override fun seekTo(l: Long) {
        // Only the elapsed part is written, ending in " / "; onLoadSuccess fills tv_max with the
        // total.
        findViewById<TextView>(R.id.tv_schedule).text = "${TimeFormatter.formatDuration(l)} / "
    }

    override fun onComplete() {
        showLoading(true)
    }

    /**
     * Elapsed time resets to "00:00". A total duration of 0 also shows "00:00" instead of going
     * through TimeFormatter.
     */
    override fun onLoadSuccess() {
        findViewById<TextView>(R.id.tv_schedule).text = "00:00 / "
        findViewById<TextView>(R.id.tv_max).text = when (VideoRoomController.helper.totalDuration2) {
            0L -> "00:00"
            else -> TimeFormatter.formatDuration(VideoRoomController.helper.totalDuration2)
                .toString()
        }
        showLoading(false)
    }

    override fun onBufferStart() {
        // When buffering starts, a VideoSelectDialog from the factory is shown.
        VideoSelectDialog.FACTORY.create(0)
            .show(supportFragmentManager, "")
    }

    override fun onPrepared() {
        findViewById<ImageView>(R.id.iv_play).setImageResource(2131624093)
    }

    override fun start() {
        findViewById<RelativeLayout>(R.id.rl_play_video).postDelayed(hideControlsTask, 3000)
        findViewById<ImageView>(R.id.iv_play).setImageResource(2131624093)
    }

    override fun stop() {
    }

    override fun pause() {
        findViewById<ImageView>(R.id.iv_play).setImageResource(2131624094)
    }

    override fun reset() {
        // The dialog's action opens the playlist dialog so another video can be chosen.
        MessageDialog("视频播放异常\n请切换/添加视频，重新播放"){
            VideoPlaylistDialog(0, roomId).show(supportFragmentManager,"")
        }.show(supportFragmentManager,"")
    }

    override fun onKicked() {
        super.onKicked()
    }

    override fun getLayoutId(): Int
        = 2131492943

    override fun onUserJoined(info: IntoRoom) {
        // Room and episode names come from the join info, and the room type is set to 2 before
        // bindRoom.
        findViewById<TextView>(R.id.tv_char_name).text = info.room_name
        findViewById<TextView>(R.id.tv_video_name).text = info.video_episode_name
        findViewById<View>(R.id.cal).visibility = View.VISIBLE
        RoomState.roomType = 2
        bindRoom(info, 2131297271)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initPlayVideo(event: Label) {
        // All fragments are removed, which closes any open dialogs, before a room is created with
        // the event text.
        FragmentUtils.removeAll(supportFragmentManager)
        videoPresenter.createRoom(event.text)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun initPlayVideoList(event: Title) {
        // addRoomUsers uses the event title. On success the playlist dialog opens again, and on
        // error the server message is shown as a toast.
        languageGuestVideoAdapter.notifyDataSetChanged()
        FragmentUtils.removeAll(supportFragmentManager)
        BaseRequest.instance2.addRoomUsers(
            roomId,
            event.title,
            object : DefaultApiObserver<BaseResponse>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    ToastUtils.showShort(data.message)
                }

                override fun handleSuccess(data: BaseResponse) {
                    super.handleSuccess(data)
                    VideoPlaylistDialog(
                        0, roomId
                    ).show(supportFragmentManager, "")
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun initPlay(event: PlayVideo) {
        // An empty play_url only shows a toast. Otherwise the current media is stopped before the
        // new URL loads, and the overlay shows while loading.
        if (event.play_url.isEmpty()) {
            ToastUtils.showShort("该视频播放异常")
        } else {
            val helper = VideoRoomController.helper
            helper.stop2()
            showLoading(true)
            helper.loadMedia(event.play_url) {
                // A result of 0 refreshes the list, sets the time labels, closes dialogs, hides
                // the overlay and starts playback. Any other result only shows a toast.
                if (it == 0) {
                    languageGuestVideoAdapter.notifyDataSetChanged()
                    onLoadSuccess()
                    FragmentUtils.removeAll(supportFragmentManager)
                    showLoading(false)
                    findViewById<TextView>(R.id.tv_video_name).text = (event.video_episode_name)
                    helper.start2()
                    findViewById<ImageView>(R.id.iv_play).setImageResource(2131624093)
                } else ToastUtils.showShort("切换视频失败")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun initNextPlay(event: Cover) {
        // Another play video is requested from the presenter for this room.
        videoPresenter.requestPlayVideo(roomId)
    }

    /** 加载中样式的界面显示 */
    fun showLoading(show: Boolean) {
        if (show) {
            findViewById<FrameLayout>(R.id.fl_loading).visibility = View.VISIBLE
            findViewById<AVLoadingIndicatorView>(R.id.iv_loading).show()
        } else {
            findViewById<FrameLayout>(R.id.fl_loading).visibility = View.GONE
            findViewById<AVLoadingIndicatorView>(R.id.iv_loading).hide()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Both exit paths call clearPlayerViews, so it can run twice. The second call finds the
        // frames empty and writes the same brightness again.
        clearPlayerViews()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearPlayerViews()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    fun clearPlayerViews() {
        // The shared player views are detached so the next init can add them again. The brightness
        // is kept in helper.soundLevel for that init to read.
        findViewById<FrameLayout>(R.id.movie).removeAllViews()
        findViewById<FrameLayout>(R.id.sb_schedule).removeAllViews()
        VideoRoomController.helper.soundLevel = brightness
    }

    override fun onOnlineUsersLoaded(info: MutableList<RoomUserNo>) {
        // roomUsers and the adapter data are both replaced with the same entries, and the whole
        // list is then redrawn.
        roomUsers.clear()
        roomUsers.addAll(info)
        languageGuestVideoAdapter.data.clear()
        languageGuestVideoAdapter.data.addAll(info)
        languageGuestVideoAdapter.notifyDataSetChanged()
    }
}
