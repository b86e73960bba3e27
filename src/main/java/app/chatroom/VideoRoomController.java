package app.chatroom;

import android.view.TextureView;
import android.widget.SeekBar;

import com.belvoria.whchat.bean.IntoRoom;
import com.belvoria.whchat.bean.LoginInfo;
import com.belvoria.whchat.zego.Zego;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.audio.AppStorage;
import app.audio.ChatRoomManager;
import app.chatroom2.RoomVideoPresenter;
import app.http.CustomCommandBean;
import app.share.bean.Cover;
import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * The video room's one player, kept across screens (the room keeps playing in the floating window):
 * Zego's media player with its texture view and seek bar, the room it plays for, and the room
 * commands that keep the guests in step with the host: 201 progress (a negative progress asks the
 * host for it), 202 paused, 204 resumed. The host's position is cached with the time it was saved,
 * so a host who comes back resumes where the video would be.
 */
public final class VideoRoomController {
    public static final int COMMAND_PROGRESS = 201;
    public static final int COMMAND_PAUSE = 202;
    public static final int COMMAND_RESUME = 204;

    public static final Companion Companion = new Companion();
    /** The same player as Companion, under the name RoomState and the screens use. */
    public static final RoomPlayer helper = Companion;

    private VideoRoomController() {
    }

    public static final class Companion extends RoomPlayer {
        private Companion() {
        }
    }

    public static class RoomPlayer {
        private String roomId = "";
        private IntoRoom intoRoom;
        private int mode;
        private float soundLevel = -1f;
        private ZegoMediaPlayer player;
        private TextureView textureView;
        private SeekBar seekBar;
        private RoomVideoPresenter presenter;
        private long progress;

        RoomPlayer() {
        }

        // ------------------------------------------------------------ room

        public final String getRoomId() {
            return roomId;
        }

        public final void setRoomId(String roomId) {
            this.roomId = roomId == null ? "" : roomId;
        }

        public final IntoRoom getIntoRoom() {
            return intoRoom;
        }

        /** The mode (101 host, 102 guest) the room was entered in. */
        public final int getRawPlayState() {
            return mode;
        }

        /** Sets the mode (101 host, 102 guest), as RoomState does when it reopens a room. */
        public final void setPlayState(int mode) {
            this.mode = mode;
        }

        /** The user's role in the room: its mode, 101 host or 102 guest (0 outside a room). */
        public final int getUserRole() {
            return mode;
        }

        /** The player's state as ZegoMediaPlayerState's value, which is the room's status. */
        public final int getUserRole2() {
            return getPlayState();
        }

        /** Remembers the room, logs into its Zego room and listens for the room commands. */
        public final void enterRoom(int mode, IntoRoom room) {
            this.mode = mode;
            this.intoRoom = room;
            this.roomId = String.valueOf(room.getRoom_id());
            LoginInfo login = AppStorage.ACCESS.getLoginInfo();
            Zego.INSTANCE.loginRoom(roomId, login == null ? "0" : String.valueOf(login.getUid()),
                    login == null ? "" : login.getNick_name());
            Zego.INSTANCE.setEventHandler(new IZegoEventHandler() {
                @Override
                public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
                    super.onIMRecvCustomCommand(roomID, fromUser, command);
                    CustomCommandBean bean = GsonUtils.fromJson(command, CustomCommandBean.class);
                    if (bean != null) {
                        onCustomCommand(bean);
                    }
                }
            });
        }

        /** The presenter whose view shows what the player and the host do. */
        public final void mediaPlayerOf(RoomVideoPresenter presenter) {
            this.presenter = presenter;
            player();
        }

        /**
         * Leaves the room: stops and lets go of the player (the next room makes its own), leaves the
         * room's IM chat room and clears its lines, and forgets the room.
         */
        public final void reset() {
            if (player != null) {
                player.stop();
                ZegoExpressEngine engine = ZegoExpressEngine.getEngine();
                if (engine != null) {
                    engine.destroyMediaPlayer(player);
                }
                player = null;
            }
            if (!roomId.isEmpty()) {
                Zego.INSTANCE.logoutRoom();
            }
            ChatRoomManager.instance.observeReceiveMessage(false);
            ChatRoomManager.instance.observeOnlineStatus(false);
            ChatRoomManager.instance.exitCurrentRoom();
            ChatRoomController.INSTANCE.reset();
            intoRoom = null;
            roomId = "";
            mode = 0;
            progress = 0;
            presenter = null;
            if (seekBar != null) {
                seekBar.setProgress(0);
            }
        }

        // ------------------------------------------------------------ player

        private ZegoMediaPlayer player() {
            if (player == null) {
                player = ZegoExpressEngine.getEngine().createMediaPlayer();
                player.setPlayerCanvas(new ZegoCanvas(getTextureView()));
                player.setProgressInterval(1000);
                player.setEventHandler(new IZegoMediaPlayerEventHandler() {
                    @Override
                    public void onMediaPlayerStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode) {
                        super.onMediaPlayerStateUpdate(mediaPlayer, state, errorCode);
                        RoomVideoPresenter view = presenter;
                        if (view == null) {
                            return;
                        }
                        if (state == ZegoMediaPlayerState.PLAY_ENDED) {
                            // The host goes on with the next episode.
                            if (isHost()) {
                                EventBus.getDefault().post(new Cover());
                            }
                        } else if (errorCode != 0) {
                            view.videoView.reset();
                        }
                    }

                    @Override
                    public void onMediaPlayerPlayingProgress(ZegoMediaPlayer mediaPlayer, long millisecond) {
                        super.onMediaPlayerPlayingProgress(mediaPlayer, millisecond);
                        progress = millisecond;
                        SeekBar bar = getSeekBar();
                        bar.setMax((int) getTotalDuration2());
                        bar.setProgress((int) millisecond);
                        if (isHost()) {
                            saveProgress(millisecond);
                        }
                        if (presenter != null) {
                            presenter.seekTo(millisecond);
                        }
                    }
                });
            }
            return player;
        }

        private boolean isHost() {
            return intoRoom != null && intoRoom.getVideo_power_user() != null
                    && AppStorage.ACCESS.isCurrentUser(intoRoom.getVideo_power_user().getId());
        }

        /** The view the player draws on (one for all screens: a screen adds it and removes it again). */
        public final TextureView getTextureView() {
            if (textureView == null) {
                textureView = new TextureView(Utils.getApp());
            }
            return textureView;
        }

        /** The progress bar; the host moves it to seek, and the guests follow. */
        public final SeekBar getSeekBar() {
            if (seekBar == null) {
                seekBar = new SeekBar(Utils.getApp());
                seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar bar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar bar) {
                        if (!isHost()) {
                            bar.setProgress((int) progress);
                            return;
                        }
                        long to = bar.getProgress();
                        seekTo2(to, code -> {
                            CustomCommandBean bean = new CustomCommandBean();
                            bean.setStatus(COMMAND_PROGRESS);
                            bean.setProgress(to);
                            sendCommand(bean);
                        });
                    }
                });
            }
            return seekBar;
        }

        public final void loadMedia(String url, IZegoMediaPlayerLoadResourceCallback callback) {
            progress = 0;
            player().loadResource(url, callback);
        }

        /** Plays from the start (a loaded item that has not played yet). */
        public final void play() {
            player().start();
        }

        public final void start2() {
            player().start();
        }

        public final void stop2() {
            player().stop();
            progress = 0;
        }

        public final void pause2() {
            player().pause();
        }

        public final void resume2() {
            player().resume();
        }

        public final void seekTo2(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
            progress = millisecond;
            player().seekTo(millisecond, callback);
        }

        /** The player's state as ZegoMediaPlayerState's value. */
        public final int getPlayState() {
            return player == null ? ZegoMediaPlayerState.NO_PLAY.value() : player.getCurrentState().value();
        }

        public final long getTotalDuration() {
            return player == null ? 0 : player.getTotalDuration();
        }

        public final long getTotalDuration2() {
            return getTotalDuration();
        }

        public final long getProgress() {
            return player == null ? progress : player.getCurrentProgress();
        }

        /** The screen brightness the room screen last used (-1 = the system's). */
        public final float getSoundLevel() {
            return soundLevel;
        }

        public final void setSoundLevel(float soundLevel) {
            this.soundLevel = soundLevel;
        }

        // ------------------------------------------------------------ cached position

        /** Cache key of the host's saved position in this room. */
        public final String getCacheKey() {
            return "video_room_" + roomId;
        }

        /** Field of the saved position (ms). */
        public final String getScheduleKey() {
            return "schedule";
        }

        /** Field of the time (ms since the epoch) the position was saved. */
        public final String getTimeKey() {
            return "time";
        }

        private void saveProgress(long millisecond) {
            try {
                JSONObject json = new JSONObject();
                json.put(getScheduleKey(), millisecond);
                json.put(getTimeKey(), System.currentTimeMillis());
                CacheDiskUtils.getInstance().put(getCacheKey(), json);
            } catch (JSONException ignored) {
                // Nothing saved: the host starts from the beginning next time.
            }
        }

        // ------------------------------------------------------------ room commands

        /** Sends the command to everyone in the room. */
        public final void sendCommand(CustomCommandBean bean) {
            LoginInfo login = AppStorage.ACCESS.getLoginInfo();
            if (login != null) {
                bean.setUid(login.getUid());
                bean.setNike_name(login.getNick_name());
            }
            Zego.INSTANCE.sendCustomCommand(GsonUtils.toJson(bean), new ArrayList<>(), null);
        }

        /**
         * The host tells the room where the video is (201 with the position, then 202 when it is
         * paused); a guest asks the host to (201 with position -1).
         */
        public final void broadcastRoomInfo() {
            CustomCommandBean bean = new CustomCommandBean();
            bean.setStatus(COMMAND_PROGRESS);
            if (!isHost()) {
                bean.setProgress(-1);
                sendCommand(bean);
                return;
            }
            bean.setProgress(getProgress());
            sendCommand(bean);
            if (getPlayState() == ZegoMediaPlayerState.PAUSING.value()) {
                CustomCommandBean paused = new CustomCommandBean();
                paused.setStatus(COMMAND_PAUSE);
                sendCommand(paused);
            }
        }

        /** What a room command does here (ZegoRoomManager passes on the ones it gets, too). */
        public final void onCustomCommand(CustomCommandBean bean) {
            switch (bean.getStatus()) {
                case COMMAND_PROGRESS:
                    if (bean.getProgress() < 0) {
                        if (isHost()) {
                            broadcastRoomInfo();
                        }
                    } else if (!isHost()) {
                        long to = bean.getProgress();
                        seekTo2(to, code -> {
                            start2();
                            if (presenter != null) {
                                presenter.startPlayback();
                            }
                        });
                    }
                    break;
                case COMMAND_PAUSE:
                    if (!isHost()) {
                        pause2();
                        if (presenter != null) {
                            presenter.pausePlayback();
                        }
                    }
                    break;
                case COMMAND_RESUME:
                    if (!isHost()) {
                        if (getPlayState() == ZegoMediaPlayerState.PAUSING.value()) {
                            resume2();
                        } else {
                            start2();
                        }
                        if (presenter != null) {
                            presenter.startPlayback();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
