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
import d.u.a.r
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
import f.f.a.b.a0
import f.f.a.b.l0
import f.f.a.b.m_2
import f.f.a.b.n_2
import f.f.a.b.z
import f.h.a.a.a.g.d_2
import f.m.a.b
import im.zego.zegoexpress.constants.ZegoMediaPlayerState
import kotlinx.android.synthetic.main.activity_video_chat_room.*
import org.greenrobot.eventbus.ThreadMode

open class VideoChatRoomActivity : LanguageChatRoomActivity(), VideoPlayerCallback,
    View.OnTouchListener {

    private val videoPresenter by lazy { RoomVideoPresenter(this, this) }
    private val audioManager by lazy { getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private var startX = 0f
    private var lastY = 0f//最后的Y坐标
    private var brightness = -1f

    override fun init() {
        (rv_guest.itemAnimator as r).U(false)
        setGreetEnabled(false)
        val helper = VideoRoomController.helper
        // The level saved by clearPlayerViews replaces the initial -1.
        brightness = helper.soundLevel
        applyBrightness(brightness)

        // Attaches the helper's shared player views. They are detached again in clearPlayerViews.
        movie.addView(helper.textureView)
        sb_schedule.addView(helper.seekBar)
        tv_id.visibility = View.GONE
        cal.visibility = View.INVISIBLE
        videoPresenter.initialize()
        iv_big.setOnClickListener {
            toggleFullScreen()
        }
        iv_play.setOnClickListener {
            togglePlay()
        }
        iv_synchronize.setOnClickListener {
            // Status 201 carries the helper's current progress with it.
            val commandBean = CustomCommandBean()
            commandBean.status = 201
            commandBean.progress = helper.progress
            helper.sendCommand(commandBean)
        }
        iv_list.setOnClickListener {
            // Under z.e() the layout is toggled back before the playlist dialog opens.
            if (z.e()) {
                toggleFullScreen()
            }
            VideoPlaylistDialog(roomId = roomId).show(supportFragmentManager, "")
        }
        initVideoListeners()
        initView()
        fl_loading.visibility = View.VISIBLE
        iv_loading.hide()
        rl_video.setOnTouchListener(this)
        GiftPlayer.svgaView = svg
    }

    /**
     * 隐藏控制面板
     */
    private val hideControlsTask = Runnable {
        // This is a no-op when the controls are already hidden, so posting it more than once is
        // harmless.
        if (rl_play_video.visibility == View.VISIBLE) {
            rl_play_video.visibility = View.GONE
            view_more.visibility = View.GONE
            ll_play_video.visibility = View.GONE
            ll_video_back.visibility = View.GONE
        }
    }

    /**
     * ListView init
     */
    private lateinit var languageGuestVideoAdapter: RoomMemberAdapter
    override fun initGuestList() {
        rv_guest.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        languageGuestVideoAdapter = RoomMemberAdapter()
        rv_guest.adapter = languageGuestVideoAdapter
        languageGuestVideoAdapter.setOnItemClickListener(guestItemClickListener)
    }

    fun togglePlay() {
        val ivPlay = iv_play
        val helper = VideoRoomController.helper
        val playState = helper.playState
        // Only the PLAYING branch swaps this icon. NO_PLAY, PAUSING and any other state keep the
        // default.
        var imageResource = 2131624093
        if (playState == ZegoMediaPlayerState.NO_PLAY.value()) {
            helper.play()
        } else if (playState == ZegoMediaPlayerState.PLAYING.value()) {
            // The room sees a chat notice before the local pause, and command 202 follows the
            // pause.
            val chatMessageBean = ChatMessageBean()
            chatMessageBean.type = 5
            chatMessageBean.text = "房主暂停视频"
            ChatRoomController.sendText(n_2.j(chatMessageBean))
            helper.pause2()
            val commandBean = CustomCommandBean()
            commandBean.status = 202
            helper.sendCommand(commandBean)
            imageResource = 2131624094
        } else if (playState == ZegoMediaPlayerState.PAUSING.value()) {
            val chatMessageBean = ChatMessageBean()
            chatMessageBean.type = 5
            chatMessageBean.text = "房主播放视频"
            ChatRoomController.sendText(n_2.j(chatMessageBean))
            // On resume, the controls are scheduled to auto-hide and command 204 goes out before
            // the local resume.
            rl_play_video.postDelayed(hideControlsTask, 3000)
            val commandBean = CustomCommandBean()
            commandBean.status = 204
            helper.sendCommand(commandBean)
            helper.resume2()
        }
        ivPlay.setImageResource(imageResource)
    }

    open fun initVideoListeners() {
        iv_video_back.setOnClickListener {
            toggleFullScreen()
        }

        rl_video.layoutTransition = LayoutTransition()
        rl_video.setOnClickListener {
            //            如果volume的ui不消失，那么则不进行接下来的操作。
            if (ll_sound.visibility == View.VISIBLE) {
                ll_sound.visibility = View.GONE
                return@setOnClickListener
            }

            // Drops any pending auto-hide so an earlier timer cannot hide controls that have just
            // been shown again.
            rl_play_video.removeCallbacks(hideControlsTask)
            if (rl_play_video.visibility == View.VISIBLE) {
                view_more.visibility = View.GONE
                rl_play_video.visibility = View.GONE
                ll_play_video.visibility = View.GONE
                ll_video_back.visibility = View.GONE
            } else {
//                卸载timer任务，重新设置任务
                view_more.visibility = View.VISIBLE
                rl_play_video.visibility = View.VISIBLE
                ll_play_video.visibility = View.VISIBLE

                if (z.e()) {
                    ll_video_back.visibility = View.VISIBLE
                }
                // The shown controls hide themselves after 3 seconds unless tapped again.
                rl_play_video.postDelayed(hideControlsTask, 3000)
            }
        }
    }

    fun toggleFullScreen() {
        // Posted rather than run directly, so the controls hide after this layout switch is
        // queued.
        rl_play_video.post(hideControlsTask)
        val layoutParams = rl_video.layoutParams as ConstraintLayout.b
        val chat = fl_chat.layoutParams as ConstraintLayout.b
//        全屏时退出全屏播放
        if (z.e()) {
            svg.visibility = View.VISIBLE
            cal.visibility = View.VISIBLE
            ll_more.visibility = View.VISIBLE
            iv_send_chat.visibility = View.VISIBLE
            // Reads the value stored in rl_video.tag by the other branch. The cast fails if that
            // branch never ran.
            layoutParams.height = rl_video.tag as Int
            layoutParams.topMargin = a0.a(10f)
            chat.j = 2131296872
            fl_chat.visibility = View.VISIBLE
            ll_video_back.visibility = View.GONE
            rl_play_video.setPadding(
                a0.a(15f),
                0,
                a0.a(15f),
                a0.a(10f)
            )
            immersionBar?.G(b.FLAG_SHOW_BAR)
            rl_video.layoutParams = layoutParams
            fl_chat.layoutParams = chat
            z.g(this)
        }//进入全屏播放
        else {
            svg.visibility = View.GONE
            fl_chat.visibility = View.GONE
            chat.j = 2131296872
            cal.visibility = View.GONE
            iv_send_chat.visibility = View.GONE
            ll_more.visibility = View.GONE
            // Stores the current value before the height is overwritten, so the other branch can
            // restore it.
            rl_video.tag = a0.b(rl_video)
            layoutParams.height = z.b()
            layoutParams.topMargin = 0
            chat.j = 2131296663
            ll_video_back.visibility = View.VISIBLE
            rl_play_video.setPadding(
                a0.a(50f),
                0,
                a0.a(50f),
                a0.a(25f)
            )
            immersionBar?.G(b.FLAG_HIDE_BAR)
            rl_video.layoutParams = layoutParams
            fl_chat.layoutParams = chat
            z.f(this)
        }
    }


    /**
     * onMikeSelected runs first. The dialogs open only when both intoRoom and infouser are
     * non-null.
     */
    private val guestItemClickListener = d_2 { _, _, position ->
        val mItemManage = languageGuestVideoAdapter.data[position]
        onMikeSelected(mItemManage.mike_no)
        val helper = VideoRoomController.helper
        helper.intoRoom?.apply {
            infouser?.let {
                // For uid 0, member_type 9 changes seat directly and other members get the seat
                // menu. Otherwise member_type 9 opens roomUserFragment and other members get the
                // user info dialog.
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

    fun applyBrightness(f: Float) {
        val lp = window.attributes
        // Maps the 0 to 225 scale onto the window's 0 to 1 range, so 112.5 gives 0.5 and shows
        // "50%". A negative level also stays negative here, which the platform treats as the
        // user's preferred brightness, and the text shows "0%".
        lp.screenBrightness = f / 225f
        window.attributes = lp
        tv_sound.text = ("${(f * 100 / 225).toInt()}%")
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        val width: Int = z.d()
        // The event is assumed non-null.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Every gesture step needs more than 20 px of vertical travel since lastY. lastY
                // moves only after a step, so a 60 px drag gives three steps.
                if (Math.abs(event.y - lastY) > 20) {
                    rl_play_video.visibility = View.GONE
                    ll_play_video.visibility = View.GONE
                    // startX comes from ACTION_DOWN. A drag that starts right of half of z.d()
                    // changes music volume, and one that starts on the left changes brightness.
                    if (startX > width / 2) {
                        if (event.y < lastY) {
                            if (Math.abs(event.y - lastY) > 20) {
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
                            // Brightness moves in steps of 15 on a 0 to 225 scale. An overshoot
                            // pins the stored value at 225 without reapplying it, so the window
                            // keeps the last applied level.
                            brightness += 15
                            if (brightness <= 225f) applyBrightness(
                                brightness
                            ) else{
                                brightness = 225f
                            }
                            showSoundPanel()
                        } else {
                            // An undershoot pins the stored value at 0 without reapplying it.
                            brightness -= 15
                            if (brightness >= 0f) applyBrightness(
                                brightness
                            ) else{
                                brightness = 0f
                            }
                            showSoundPanel()
                        }
                        lastY = event.y
                    }
                }
            }
            // The panel hides 500 ms after the finger lifts. The start coordinates are reset so
            // the next drag measures from its own ACTION_DOWN.
            MotionEvent.ACTION_UP -> {
                ll_sound.postDelayed({
                    ll_sound.visibility = View.GONE
                    tv_sound.text = ("")
                }, 500)
                startX = 0f
                lastY = 0f
            }
        }
        // The returned value decides whether rl_video's own click handling still receives this
        // event.
        return super.onTouchEvent(event)
    }

    fun showVolumePanel() {
        ll_sound.visibility = View.VISIBLE
        val percent =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / l0.a(
                AudioManager.STREAM_MUSIC
            )
        iv_sound.setImageResource(if (percent == l0.b(AudioManager.STREAM_MUSIC)) 2131624099 else 2131624098)
        tv_sound.text = ("$percent%")
    }

    fun showSoundPanel() {
        ll_sound.visibility = View.VISIBLE
        iv_sound.setImageResource(2131624083)
    }

    /**
     * Toggles the current play state, then schedules the controls to hide.
     */
    override fun release() {
        togglePlay()
        rl_play_video.postDelayed(hideControlsTask, 3000)
    }

    override fun setVideo(play: PlayVideo) {

    }

    override fun onVolumeChanged(soundLevel: Float) {
        // Only the first member whose streamid matches is updated. A level above 5 marks it as
        // sounding.
        languageGuestVideoAdapter.data.firstOrNull { it.streamid == videoPresenter.streamId }?.let {
            it.sound = soundLevel > 5
            languageGuestVideoAdapter.notifyItemChanged(languageGuestVideoAdapter.data.indexOf(it))
        }
    }

    override fun onRoomInfoUpdate(map: HashMap<String, Float>) {
        languageGuestVideoAdapter.data.forEach {
            // Streams missing from the map are marked silent. A level of exactly 5 counts as
            // silent.
            it.sound = map.containsKey(it.streamid) && map[it.streamid]!! > 5
        }
        languageGuestVideoAdapter.notifyDataSetChanged()
    }

    override fun seekTo(l: Long) {
        tv_schedule.text = "${TimeFormatter.formatDuration(l)} / "
    }

    override fun onCompleted() {
        showLoading(true)
    }

    override fun onLoadSuccess() {
        tv_schedule.text = "00:00 / "
        // A total duration of 0 is shown as "00:00" without going through the formatter.
        tv_max.text = when (VideoRoomController.helper.totalDuration2) {
            0L -> "00:00"
            else -> TimeFormatter.formatDuration(VideoRoomController.helper.totalDuration2)
                .toString()
        }
        showLoading(false)
    }

    override fun onBufferStart() {
        VideoSelectDialog.FACTORY.create()
            .show(supportFragmentManager, "")
    }

    override fun onPrepared() {
        iv_play.setImageResource(2131624093)
    }

    override fun start() {
        rl_play_video.postDelayed(hideControlsTask, 3000)
        iv_play.setImageResource(2131624093)
    }

    override fun stop() {
    }

    override fun pause() {
        iv_play.setImageResource(2131624094)
    }

    override fun reset() {
        MessageDialog("视频播放异常\n请切换/添加视频，重新播放"){
            VideoPlaylistDialog(roomId = roomId).show(supportFragmentManager,"")
        }.show(supportFragmentManager,"")
    }

    override fun onKicked() {
        super.onKicked()
    }

    override val layoutId: Int
        get() = 2131492943

    override fun onUserJoined(info: IntoRoom) {
        tv_char_name.text = info.room_name
        tv_video_name.text = info.video_episode_name
        cal.visibility = View.VISIBLE
        RoomState.roomType = 2
        bindRoom(info, 2131297271)
    }

    @m.b.a.m_2(threadMode = ThreadMode.MAIN)
    fun initPlayVideo(event: Label) {
        m_2.e(supportFragmentManager)
        videoPresenter.joinRoom(event.text)
    }

    @m.b.a.m_2(threadMode = ThreadMode.MAIN)
    fun initPlayVideoList(event: Title) {
        languageGuestVideoAdapter.notifyDataSetChanged()
        m_2.e(supportFragmentManager)
        BaseRequest.instance.addRoomUsers(
            roomId,
            event.title,
            object : DefaultApiObserver<BaseResponse>() {
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                    ToastUtils.v(data.message)
                }

                // Only a successful add reopens the playlist. On failure the server message is
                // shown.
                override fun handleSuccess(data: BaseResponse) {
                    super.handleSuccess(data)
                    VideoPlaylistDialog(
                        roomId = roomId
                    ).show(supportFragmentManager, "")
                }
            })
    }

    @m.b.a.m_2(threadMode = ThreadMode.MAIN)
    open fun initPlay(event: PlayVideo) {
        // With an empty URL the current video keeps playing and only a toast appears.
        if (event.play_url.isEmpty()) {
            ToastUtils.v("该视频播放异常")
        } else {
            val helper = VideoRoomController.helper
            // The current media is stopped before loading. On a nonzero result only the toast is
            // shown, and the loading view stays up.
            helper.stop2()
            showLoading(true)
            helper.loadMedia(event.play_url) {
                if (it == 0) {
                    languageGuestVideoAdapter.notifyDataSetChanged()
                    onLoadSuccess()
                    m_2.e(supportFragmentManager)
                    showLoading(false)
                    tv_video_name.text = (event.video_episode_name)
                    helper.start2()
                    iv_play.setImageResource(2131624093)
                } else ToastUtils.v("切换视频失败")
            }
        }
    }

    @m.b.a.m_2(threadMode = ThreadMode.MAIN)
    open fun initNextPlay(event: Cover) {
        videoPresenter.requestPlayVideo(roomId)
    }

    /** 加载中样式的界面显示 */
    fun showLoading(show: Boolean) {
        if (show) {
            fl_loading.visibility = View.VISIBLE
            iv_loading.show()
        } else {
            fl_loading.visibility = View.GONE
            iv_loading.hide()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        clearPlayerViews()
        KeyboardUtils.p(window)
    }

    override fun onDestroy() {
        super.onDestroy()
        clearPlayerViews()
        KeyboardUtils.p(window)
    }

    /**
     * The texture view and seek bar belong to the shared helper. A view can have only one parent,
     * so they must be detached here before another screen can add them. Removing from an empty
     * container does nothing, so calling this twice is harmless.
     */
    fun clearPlayerViews() {
        movie.removeAllViews()
        sb_schedule.removeAllViews()
        // Saves the level so that init restores it on the next visit.
        VideoRoomController.helper.soundLevel = brightness
    }

    override fun onOnlineUsersLoaded(info: MutableList<RoomUserNo>) {
        roomUsers.clear()
        roomUsers.addAll(info)
        // Cleared first so members from an earlier load do not remain.
        languageGuestVideoAdapter.data.clear()
        languageGuestVideoAdapter.d(info)
    }
}
