/*
 * Drives a video chat room: entering or creating a room over HTTP, loading its video through
 * VideoRoomController's media player, and forwarding play, pause, stop and seek requests to the
 * VideoPlayerCallback. State shared with other screens lives in VideoRoomController.Companion
 * (current room, cache keys, play state) and in RoomState. Both join paths first register this
 * presenter with mediaPlayerOf, then either reuse the stored room or fetch one. After a media load
 * succeeds, the room's video power user resumes playback from a cached position, while other users
 * call broadcastRoomInfo.
 */
package app.chatroom2;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.bean.InfoOwner;
import com.belvoria.whchat.bean.IntoRoom;
import com.belvoria.whchat.bean.IntoRoomBean;
import com.belvoria.whchat.bean.PlayVideoBean;

import app.audio.RoomState;
import app.audio.UserUtils;
import app.chatroom.VideoRoomController;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.share.bean.Cover;
import app.ui.callback.RoomCallback;
import app.ui.callback.VideoPlayerCallback;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.TimeUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

public final class RoomVideoPresenter extends ChatRoomPresenter {
    public final VideoPlayerCallback videoView;
    public final RoomCallback roomView;
    /**
     * Used by loadVideo for each load started from createRoom; it receives the load result code,
     * where 0 is treated as success.
     */
    public final IZegoMediaPlayerLoadResourceCallback loadCallback;

    public RoomVideoPresenter(VideoPlayerCallback listener2, RoomCallback listener) {
        super(listener);
        this.videoView = listener2;
        this.roomView = listener;
        this.loadCallback = (i) -> {
            // onLoadSuccess is reported before the result is checked, so the view leaves its
            // loading state even when the load fails and reset follows.
            videoView.onLoadSuccess();
            if (i == 0) {
                VideoRoomController.Companion helper = VideoRoomController.Companion;
                IntoRoom roomInfo = helper.getIntoRoom();
                if (roomInfo != null) {
                    InfoOwner user = roomInfo.getVideo_power_user();
                    if (user != null) {
                        if (UserUtils.INSTANCE.isCurrentUser(user.getId())) {
                            // The cached JSON holds a saved position under the schedule key and
                            // the moment it was saved under the time key; with no entry, playback
                            // starts without a seek.
                            JSONObject json = CacheDiskUtils.getInstance().getJSONObject(helper.getCacheKey());
                            if (json == null) {
                                helper.start2();
                                videoView.release();
                            } else {
                                long start = json.optLong(helper.getScheduleKey());
                                long now = TimeUtils.getTimeSpan(TimeUtils.getNowMills(), json.optLong(helper.getTimeKey()), 1);
                                // The resume point is the saved position plus the time elapsed
                                // since it was saved; position 30000 and elapsed 5000 give 35000,
                                // which is sought to unless it reaches the total duration.
                                long duration = start + now;
                                if (duration >= helper.getTotalDuration2()) {
                                    helper.stop2();
                                    // Once the resume point reaches the end, playback is stopped
                                    // and a Cover event is posted for other subscribers.
                                    EventBus.getDefault().post(new Cover());
                                } else {
                                    // start2 and release run only after the seek completes, so
                                    // playback does not begin from the old position.
                                    helper.seekTo2(duration, result -> {
                                        helper.start2();
                                        videoView.release();
                                    });
                                }
                            }
                        } else {
                            // Users other than the video power user do not drive playback; they
                            // call broadcastRoomInfo instead.
                            helper.broadcastRoomInfo();
                        }
                    }
                }
            } else {
                videoView.reset();
            }
        };
    }

    public final void resetPlayback() {
        videoView.onPrepared();
    }

    public final void requestPlayVideo(String roomid) {
        // Success hands the response data to the view; failure shows the server message as a toast
        // and leaves the view unchanged.
        BaseRequest.Companion.getInstance2().fetchPlayVideo(roomid, new DefaultApiObserver<PlayVideoBean>() {
            @Override
            public void handleSuccess(PlayVideoBean data) {
                super.handleSuccess(data);
                videoView.setVideo(data.getData());
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                ToastUtils.showShort(data.getMessage());
            }
        });
    }

    public final void startPlayback() {
        videoView.start();
    }

    public final void stopPlayback() {
        videoView.stop();
    }

    public final void syncPlaybackState() {
        // Only a pausing player leads to pause; playing and every other state lead to start.
        int playState = VideoRoomController.Companion.getPlayState();
        if (playState == ZegoMediaPlayerState.PAUSING.value()) {
            pausePlayback();
        } else if (playState == ZegoMediaPlayerState.PLAYING.value()) {
            startPlayback();
        } else {
            startPlayback();
        }
    }

    public final void pausePlayback() {
        videoView.pause();
    }

    public final void seekTo(long progress) {
        videoView.seekTo(progress);
    }


    public final RoomCallback getRoomView() {
        return roomView;
    }

    @Override
    public void joinRoom() {
        VideoRoomController.Companion helper = VideoRoomController.Companion;
        // Registers this presenter with the controller first, so callbacks from the shared player
        // reach this instance.
        helper.mediaPlayerOf(this);
        if (helper.getIntoRoom() == null) {
            // With no stored room, status 0 only shows the buffering state and makes no request;
            // any other status creates a room.
            if (RoomState.INSTANCE.getRoomStatus() == 0) {
                videoView.onBufferStart();
            } else {
                createRoom("");
            }
        } else {
            IntoRoom data = helper.getIntoRoom();
            if (data != null) {
                // The reuse path makes no request for the room itself; it reapplies the player's
                // state and refreshes users and gifts.
                syncPlaybackState();
                getRoomView().onUserJoined(data);
                refreshRoomUsers(String.valueOf(data.getRoom_id()));
                loadGifts();
                videoView.onLoadSuccess();
            }
        }
    }

    public final void createRoom(String ids) {
        // Only the current RoomState status and ids vary between calls; the other arguments are
        // fixed.
        BaseRequest.Companion.getInstance2().createRoom(2, "", 1, RoomState.INSTANCE.getRoomStatus(), ids, new DefaultApiObserver<IntoRoomBean>() {
            @Override
            public void handleSuccess(IntoRoomBean data) {
                super.handleSuccess(data);
                // Old room info is cleared before the new room goes to enterRoom, and enterRoom
                // runs before loadVideo because loadCallback reads getIntoRoom when the load
                // finishes.
                RoomState.INSTANCE.clearRoomInfo();
                VideoRoomController.Companion.enterRoom(101, data.getData());
                getRoomView().onUserJoined(data.getData());
                joinChatRoom(data.getData().getYx_room_id(), data.getData().getNotices());
                loadVideo(data.getData().getVideo_url());
                loadGifts();
            }

            @Override
            public void handleError(BaseResponse data) {
                super.handleError(data);
                getRoomView().onError(data.getStatus(), data.getMessage());
            }
        });
    }

    @Override
    public void joinRoomById(String roomid) {
        VideoRoomController.Companion helper = VideoRoomController.Companion;
        helper.mediaPlayerOf(this);
        if (helper.getIntoRoom() == null) {
            BaseRequest.Companion.getInstance2().enterRoom(roomid, new DefaultApiObserver<IntoRoomBean>() {
                @Override
                public void handleSuccess(IntoRoomBean data) {
                    super.handleSuccess(data);
                    RoomState.INSTANCE.clearRoomInfo();
                    VideoRoomController.Companion helper = VideoRoomController.Companion;
                    // Stored before loadMedia starts, because its callback reads getIntoRoom to
                    // find the video power user.
                    helper.enterRoom(102, data.getData());
                    getRoomView().onEnterRoom(data.getData());
                    String video = data.getData().getVideo_url();
                    // Same resume logic as loadCallback, with two differences: onLoadSuccess comes
                    // after the resume step and only when the result is 0, and a failed load shows
                    // a toast instead of resetting the view.
                    helper.loadMedia(video, i -> {
                        if (i == 0) {
                            IntoRoom roomInfo = helper.getIntoRoom();
                            if (roomInfo != null) {
                                InfoOwner user = roomInfo.getVideo_power_user();
                                if (user != null) {
                                    if (UserUtils.INSTANCE.isCurrentUser(user.getId())) {
                                        JSONObject json = CacheDiskUtils.getInstance().getJSONObject(helper.getCacheKey());
                                        if (json == null) {
                                            helper.start2();
                                            videoView.release();
                                        } else {
                                            long start = json.optLong(helper.getScheduleKey());
                                            long now = TimeUtils.getTimeSpan(TimeUtils.getNowMills(), json.optLong(helper.getTimeKey()), 1);
                                            long duration = start + now;
                                            if (duration >= helper.getTotalDuration2()) {
                                                helper.stop2();
                                                EventBus.getDefault().post(new Cover());
                                            } else {
                                                helper.seekTo2(duration, result -> {
                                                    helper.start2();
                                                    videoView.release();
                                                });
                                            }
                                        }
                                    } else {
                                        helper.broadcastRoomInfo();
                                    }
                                }
                            }
                            videoView.onLoadSuccess();
                        } else {
                            ToastUtils.showShort("视频加载出错");
                        }
                    });
                    // joinChatRoom and loadGifts run right after loadMedia is started, without
                    // waiting for its callback.
                    joinChatRoom(data.getData().getYx_room_id(), data.getData().getNotices());
                    loadGifts();
                }

                @Override
                public void handleError(BaseResponse data) {
                    super.handleError(data);
                    getRoomView().onError(data.getStatus(), data.getMessage());
                }
            });
        } else {
            // 已有房间信息时直接复用
            IntoRoom data = helper.getIntoRoom();
            if (data != null) {
                // Unlike the reuse path in joinRoom, this one calls broadcastRoomInfo for every
                // user before syncing playback.
                helper.broadcastRoomInfo();
                getRoomView().onEnterRoom(data);
                refreshRoomUsers(String.valueOf(data.getRoom_id()));
                loadGifts();
                syncPlaybackState();
                videoView.onLoadSuccess();
            }
        }
    }

    public final void loadVideo(String url) {
        // onComplete is sent to the view before the new load starts.
        videoView.onComplete();
        VideoRoomController.Companion.loadMedia(url, loadCallback);
    }
}
