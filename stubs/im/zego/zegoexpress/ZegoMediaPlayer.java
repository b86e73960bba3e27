// Stand-in for the Zego Express SDK (im.zego, not served): the media player. It plays on a clock
// (SystemClock.uptimeMillis) with no decoding: a URL's length is ZegoRoomServer.setMediaDuration's, else
// DEFAULT_MEDIA_DURATION. It renders nothing and makes no sound. Callbacks come on the main looper.
// start and resume take effect there too (the SDK's player starts on its own thread): until then the
// state is the one before, and a second start does nothing.
package im.zego.zegoexpress;

import android.os.SystemClock;

import im.zego.zegoexpress.callback.IZegoMediaPlayerEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerLoadResourceCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerSeekToCallback;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;
import im.zego.zegoexpress.entity.ZegoCanvas;

public final class ZegoMediaPlayer {
    /** Error code of a resource that can't be loaded, or a call made before one is loaded. */
    public static final int ERROR_RESOURCE = 1008001;

    private IZegoMediaPlayerEventHandler eventHandler;
    private ZegoCanvas canvas;
    private String resource;
    private long duration;
    private ZegoMediaPlayerState state = ZegoMediaPlayerState.NO_PLAY;
    /** Position when the clock last started or stopped, and the uptime it started at. */
    private long position;
    private long startedAt;
    private long progressInterval = 1000;
    private final Runnable tick = this::tick;
    private final Runnable starting = this::started;

    ZegoMediaPlayer() {
    }

    public void setEventHandler(IZegoMediaPlayerEventHandler handler) {
        eventHandler = handler;
    }

    public void setPlayerCanvas(ZegoCanvas canvas) {
        this.canvas = canvas;
    }

    public void setProgressInterval(long millisecond) {
        progressInterval = millisecond;
    }

    /** Loading stops what plays; state stays NO_PLAY until start(). */
    public void loadResource(String path, IZegoMediaPlayerLoadResourceCallback callback) {
        stopClock();
        state = ZegoMediaPlayerState.NO_PLAY;
        position = 0;
        long length = path == null || path.isEmpty() ? 0 : ZegoRoomServer.mediaDuration(path);
        resource = length > 0 ? path : null;
        duration = length > 0 ? length : 0;
        int errorCode = length > 0 ? 0 : ERROR_RESOURCE;
        if (callback != null) {
            ZegoRoomServer.post(() -> callback.onLoadResourceCallback(errorCode));
        }
    }

    /** Plays from the position (the start after loading or stop, or where seekTo put it); an ended item plays again. */
    public void start() {
        if (resource == null) {
            emitState(ZegoMediaPlayerState.NO_PLAY, ERROR_RESOURCE);
            return;
        }
        if (state == ZegoMediaPlayerState.PLAYING) {
            return;
        }
        if (state == ZegoMediaPlayerState.PLAY_ENDED) {
            position = 0;
        }
        play();
    }

    public void pause() {
        if (state == ZegoMediaPlayerState.PLAYING) {
            position = getCurrentProgress();
            stopClock();
            setState(ZegoMediaPlayerState.PAUSING);
        }
    }

    public void resume() {
        if (state == ZegoMediaPlayerState.PAUSING) {
            play();
        }
    }

    public void stop() {
        stopClock();
        position = 0;
        if (state != ZegoMediaPlayerState.NO_PLAY) {
            setState(ZegoMediaPlayerState.NO_PLAY);
        }
    }

    /** Moves to millisecond (kept within the item) without changing the state. */
    public void seekTo(long millisecond, IZegoMediaPlayerSeekToCallback callback) {
        int errorCode = ERROR_RESOURCE;
        if (resource != null) {
            position = Math.max(0, Math.min(millisecond, duration));
            if (state == ZegoMediaPlayerState.PLAYING) {
                startedAt = SystemClock.uptimeMillis();
                scheduleTick();
            }
            errorCode = 0;
        }
        if (callback != null) {
            int result = errorCode;
            ZegoRoomServer.post(() -> callback.onSeekToTimeCallback(result));
        }
    }

    public long getTotalDuration() {
        return duration;
    }

    public long getCurrentProgress() {
        if (state != ZegoMediaPlayerState.PLAYING) {
            return position;
        }
        return Math.min(duration, position + SystemClock.uptimeMillis() - startedAt);
    }

    public ZegoMediaPlayerState getCurrentState() {
        return state;
    }

    private void play() {
        ZegoRoomServer.handler().removeCallbacks(starting);
        ZegoRoomServer.post(starting);
    }

    private void started() {
        startedAt = SystemClock.uptimeMillis();
        setState(ZegoMediaPlayerState.PLAYING);
        scheduleTick();
    }

    private void tick() {
        if (state != ZegoMediaPlayerState.PLAYING) {
            return;
        }
        long progress = getCurrentProgress();
        if (eventHandler != null) {
            eventHandler.onMediaPlayerPlayingProgress(this, progress);
        }
        if (progress >= duration) {
            position = duration;
            setState(ZegoMediaPlayerState.PLAY_ENDED);
        } else {
            scheduleTick();
        }
    }

    /** The next progress report, or the end when it comes first. */
    private void scheduleTick() {
        ZegoRoomServer.handler().removeCallbacks(tick);
        long left = duration - getCurrentProgress();
        ZegoRoomServer.handler().postDelayed(tick, Math.max(0, Math.min(progressInterval, left)));
    }

    private void stopClock() {
        ZegoRoomServer.handler().removeCallbacks(tick);
        ZegoRoomServer.handler().removeCallbacks(starting);
    }

    private void setState(ZegoMediaPlayerState newState) {
        state = newState;
        emitState(newState, 0);
    }

    private void emitState(ZegoMediaPlayerState reported, int errorCode) {
        ZegoRoomServer.post(() -> {
            if (eventHandler != null) {
                eventHandler.onMediaPlayerStateUpdate(this, reported, errorCode);
            }
        });
    }
}
