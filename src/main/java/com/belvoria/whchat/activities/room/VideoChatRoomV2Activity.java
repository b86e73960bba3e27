/*
 * Runs a video chat room in which the shared room player is shown but not controlled from this
 * screen. init moves the player's texture view into the movie container, joins the room given by
 * the intent, and wires the sync, fullscreen, playlist and touch controls. Later events arrive
 * through the overridden callbacks. initPlay loads and starts a new URL, onEnterRoom fills in the
 * room details, and pause and stop show notices to the viewer.
 */
package com.belvoria.whchat.activities.room;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.opensource.svgaplayer.SVGAImageView;
import com.wang.avi.AVLoadingIndicatorView;
import com.belvoria.whchat.R;
import com.belvoria.whchat.bean.IntoRoom;
import com.belvoria.whchat.bean.PlayVideo;

import app.audio.GiftPlayer;
import app.audio.RoomState;
import app.share.bean.Cover;
import app.search.video.VideoPlaylistDialog;
import app.chatroom.VideoRoomController;

public final class VideoChatRoomV2Activity extends VideoChatRoomActivity {

  @Override
  public void init() {
    setGreetEnabled(false);
    ((FrameLayout) findViewById(R.id.sb_schedule)).setVisibility(View.INVISIBLE);
    // 设置播放器控制视频
    FrameLayout flVideoContainer = (FrameLayout) findViewById(R.id.movie);
    VideoRoomController.RoomPlayer player = VideoRoomController.helper;
    // The player is a shared static instance. Its texture view is taken from any previous parent,
    // attached here and detached again in onBackPressed or onDestroy.
    View textureView = player.getTextureView();
    if (textureView.getParent() instanceof ViewGroup) {
      ((ViewGroup) textureView.getParent()).removeView(textureView);
    }
    flVideoContainer.addView(textureView);
    // 进入房间
    Intent intent = getIntent();
    if (intent != null) {
      String roomId = intent.getStringExtra("roomid");
      // A missing roomid extra is passed on as an empty string rather than null.
      getRoomPresenter().joinRoomById(roomId == null ? "" : roomId);
    }

    ((ImageView) findViewById(R.id.iv_synchronize))
        .setOnClickListener(
            v -> {
              VideoRoomController.helper.broadcastRoomInfo();
            });
    ((ImageView) findViewById(R.id.iv_play)).setOnClickListener(v -> {
      // Here the play button only shows a no-permission toast, so viewers cannot start or stop
      // playback themselves.
      ToastUtils.showShort("你没有权限");
    });

    ((ImageView) findViewById(R.id.iv_big)).setOnClickListener(v -> toggleFullScreen());
    ((ImageView) findViewById(R.id.iv_list))
        .setOnClickListener(
            v -> {
              // Each tap opens a new playlist dialog for the current room id.
              new VideoPlaylistDialog(1, getRoomId()).show(getSupportFragmentManager(), "");
            });

    // Runs once at startup, and again one second after each successful media switch in initPlay.
    onLoadSuccess();
    // 设置同步播放进度条
    seekTo(player.getProgress());

    ((FrameLayout) findViewById(R.id.fl_loading)).setVisibility(View.VISIBLE);
    ((AVLoadingIndicatorView) findViewById(R.id.iv_loading)).hide();

    initVideoListeners();

    initView();
    // 触摸监听处理
    ((RelativeLayout) findViewById(R.id.rl_video)).setOnTouchListener(this);
    // Gift animations play in this screen's SVGA view through the shared GiftPlayer.
    GiftPlayer.instance.setSvgaView((SVGAImageView) findViewById(R.id.svg));
  }

  @Override
  public void initPlay(PlayVideo event) {
    // An empty URL is rejected before stop2 is called, so the video that is already playing keeps
    // running.
    if (event.getPlay_url().length() == 0) {
      ToastUtils.showShort("该视频播放异常");
      return;
    }
    // 初始化播放器
    VideoRoomController.RoomPlayer player = VideoRoomController.helper;
    // Stops the current media before loading the new one, and the loading state stays visible
    // until the callback reports success.
    player.stop2();
    showLoading(true);
    player.loadMedia(
        event.getPlay_url(),
        code -> {
          // Only code 0 counts as a successful load; any other code shows a failure toast.
          if (code == 0) {
            showLoading(false);
            // 开始播放
            player.start2();
            // 显示当前视频名称
            ((TextView) findViewById(R.id.tv_video_name)).setText(event.getVideo_episode_name());

            ((TextView) findViewById(R.id.tv_max))
                .postDelayed(
                    () -> {
                      // Posted through a view one second after playback starts, so onLoadSuccess
                      // runs on the UI thread after that delay.
                      onLoadSuccess();
                    },
                    1000);
          } else {
            ToastUtils.showShort("切换视频失败");
          }
        });
  }

  /** 进入房间 */
  @Override
  public void onEnterRoom(IntoRoom info) {
    ((TextView) findViewById(R.id.tv_char_name)).setText(info.getRoom_name());
    ((TextView) findViewById(R.id.tv_video_name)).setText(info.getVideo_episode_name());
    // Records room type 2 in the shared room state while this screen is in the room.
    RoomState.INSTANCE.setRoomType(2);
    dismissLoading();
    bindRoom(info, R.id.fl_bg);
  }

  @Override
  public void initNextPlay(Cover event) {
  }

  @Override
  public void onBackPressed() {
    // Clears the movie container after the parent handles back, which detaches the shared player's
    // texture view from this screen.
    super.onBackPressed();
    ((FrameLayout) findViewById(R.id.movie)).removeAllViews();
  }

  /** 暂停播放 */
  @Override
  public void pause() {
    super.pause();
    // The parent pause runs first, then a toast tells viewers the host paused playback.
    ToastUtils.showShort("房主已暂停播放~");
  }

  /** 停止播放 */
  @Override
  public void stop() {
    // After the parent stop runs, the play button's tag is set to false and its icon is swapped,
    // so the button shows the stopped state.
    super.stop();
    ((ImageView) findViewById(R.id.iv_play)).setTag(false);
    ToastUtils.showShort("停止播放：房主已离开房间");
    ((ImageView) findViewById(R.id.iv_play)).setImageResource(2131624094);
  }
}
