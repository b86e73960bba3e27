// Stand-in for the Zego Express SDK (im.zego, not served): only what the app calls. Rooms, streams and
// custom commands go through ZegoRoomServer inside this process; it captures, sends and plays no audio
// or video. Every callback is posted to the main looper.
package im.zego.zegoexpress;

import android.app.Application;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoIMSendCustomCommandCallback;
import im.zego.zegoexpress.constants.ZegoAECMode;
import im.zego.zegoexpress.constants.ZegoANSMode;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

public final class ZegoExpressEngine {
    /** Error code of a call made outside a room. */
    public static final int ERROR_NOT_IN_ROOM = 1002001;
    private static final int MAX_MEDIA_PLAYERS = 4;

    private static ZegoExpressEngine engine;

    final Application application;
    IZegoEventHandler eventHandler;
    String roomID;
    ZegoUser user;
    ZegoRoomConfig roomConfig;
    String publishingStreamID;
    float inputLevel;
    private final Set<String> playingStreams = new LinkedHashSet<>();
    private final List<ZegoMediaPlayer> mediaPlayers = new ArrayList<>();
    private boolean microphoneMuted;
    private boolean speakerMuted;
    private Runnable soundLevelTask;

    ZegoExpressEngine(Application application, IZegoEventHandler eventHandler) {
        this.application = application;
        this.eventHandler = eventHandler;
    }

    /** Creates the engine getEngine() returns; while one exists, that one is returned. */
    public static ZegoExpressEngine createEngine(long appID, String appSign, boolean isTestEnv,
                                                 ZegoScenario scenario, Application application,
                                                 IZegoEventHandler eventHandler) {
        // This stub ignores appID, appSign, isTestEnv and scenario and contacts no server, while
        // the SDK uses them to authenticate the app with its servers and to choose its audio and
        // video settings.
        if (engine == null) {
            engine = new ZegoExpressEngine(application, eventHandler);
        }
        return engine;
    }

    public static ZegoExpressEngine getEngine() {
        return engine;
    }

    public static void destroyEngine(IZegoDestroyCompletionCallback callback) {
        if (engine != null) {
            engine.release();
            engine = null;
        }
        if (callback != null) {
            ZegoRoomServer.post(callback::onDestroyCompletion);
        }
    }

    public void setEventHandler(IZegoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    // Audio processing and camera: nothing to do without a device.
    public void setAECMode(ZegoAECMode mode) {
    }

    public void setANSMode(ZegoANSMode mode) {
    }

    public void enableAEC(boolean enable) {
    }

    public void enableAGC(boolean enable) {
    }

    public void enableANS(boolean enable) {
    }

    public void enableCamera(boolean enable) {
    }

    /** One room at a time: logging into another room leaves the current one first. */
    public void loginRoom(String roomID, ZegoUser user, ZegoRoomConfig config) {
        if (this.roomID != null) {
            logoutRoom(this.roomID);
        }
        List<ZegoExpressEngine> others = ZegoRoomServer.members(roomID);
        this.roomID = roomID;
        this.user = user;
        this.roomConfig = config == null ? new ZegoRoomConfig() : config;
        ZegoRoomServer.join(this, roomID);

        // Both states are queued at once in this stub, while the SDK reports CONNECTED only after
        // its server accepts the login, or reports an error state instead.
        emitRoomState(roomID, ZegoRoomState.CONNECTING);
        emitRoomState(roomID, ZegoRoomState.CONNECTED);
        ArrayList<ZegoUser> present = new ArrayList<>();
        ArrayList<ZegoStream> streams = new ArrayList<>();
        for (ZegoExpressEngine other : others) {
            present.add(other.user);
            if (other.publishingStreamID != null) {
                streams.add(new ZegoStream(other.user, other.publishingStreamID));
            }
            other.emitUsers(roomID, ZegoUpdateType.ADD, user);
        }
        if (!present.isEmpty() && roomConfig.isUserStatusNotify) {
            ZegoRoomServer.post(() -> {
                if (eventHandler != null) {
                    eventHandler.onRoomUserUpdate(roomID, ZegoUpdateType.ADD, present);
                }
            });
        }
        if (!streams.isEmpty()) {
            emitStreams(roomID, ZegoUpdateType.ADD, streams);
        }
    }

    /** Leaves roomID if this engine is in it (stops publishing and playing); any other ID does nothing. */
    public void logoutRoom(String roomID) {
        if (this.roomID == null || !this.roomID.equals(roomID)) {
            return;
        }
        stopPublishingStream();
        playingStreams.clear();
        ZegoRoomServer.leave(this, roomID);
        for (ZegoExpressEngine other : ZegoRoomServer.members(roomID)) {
            other.emitUsers(roomID, ZegoUpdateType.DELETE, user);
        }
        this.roomID = null;
        emitRoomState(roomID, ZegoRoomState.DISCONNECTED);
    }

    public void startPublishingStream(String streamID) {
        if (streamID.equals(publishingStreamID)) {
            return;
        }
        stopPublishingStream();
        publishingStreamID = streamID;
        announceStream(ZegoUpdateType.ADD, streamID);
    }

    public void stopPublishingStream() {
        String streamID = publishingStreamID;
        if (streamID != null) {
            publishingStreamID = null;
            announceStream(ZegoUpdateType.DELETE, streamID);
        }
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
        // This stub ignores the canvas and keeps only the ID, which the sound-level monitor reads,
        // while the SDK renders the stream's video into the canvas view and plays its audio.
        playingStreams.add(streamID);
    }

    public void stopPlayingStream(String streamID) {
        playingStreams.remove(streamID);
    }

    public void muteMicrophone(boolean mute) {
        microphoneMuted = mute;
    }

    public void muteSpeaker(boolean mute) {
        // The SDK silences every played stream here; this stub plays no sound, so it only sets the
        // flag.
        speakerMuted = mute;
    }

    /**
     * Every millisecond: the level this engine captures (its input level while it publishes unmuted, else
     * 0) and the level of each stream it plays (the publisher's level the same way; 0 when not published).
     */
    public void startSoundLevelMonitor(int millisecond) {
        stopSoundLevelMonitor();
        soundLevelTask = new Runnable() {
            @Override
            public void run() {
                // The captured level is whatever inputLevel holds, not a level measured from a
                // microphone as in the SDK.
                float captured = publishingStreamID != null && !microphoneMuted ? inputLevel : 0f;
                HashMap<String, Float> levels = new HashMap<>();
                for (String streamID : playingStreams) {
                    ZegoExpressEngine publisher = ZegoRoomServer.publisherOf(streamID);
                    levels.put(streamID, publisher != null && !publisher.microphoneMuted ? publisher.inputLevel : 0f);
                }
                if (eventHandler != null) {
                    eventHandler.onCapturedSoundLevelUpdate(captured);
                }
                if (eventHandler != null) {
                    eventHandler.onRemoteSoundLevelUpdate(levels);
                }
                ZegoRoomServer.handler().postDelayed(this, millisecond);
            }
        };
        ZegoRoomServer.handler().postDelayed(soundLevelTask, millisecond);
    }

    public void stopSoundLevelMonitor() {
        if (soundLevelTask != null) {
            ZegoRoomServer.handler().removeCallbacks(soundLevelTask);
            soundLevelTask = null;
        }
    }

    /**
     * Delivers command to the listed users of roomID, or to every other user there when the list is null
     * or empty. The sender does not get its own command.
     */
    public void sendCustomCommand(String roomID, String command, ArrayList<ZegoUser> toUserList,
                                  IZegoIMSendCustomCommandCallback callback) {
        int errorCode = 0;
        if (this.roomID == null || !this.roomID.equals(roomID)) {
            errorCode = ERROR_NOT_IN_ROOM;
        } else {
            ZegoUser from = user;
            for (ZegoExpressEngine other : ZegoRoomServer.members(roomID)) {
                if (other != this && addressed(other.user, toUserList)) {
                    ZegoRoomServer.post(() -> {
                        if (other.eventHandler != null) {
                            other.eventHandler.onIMRecvCustomCommand(roomID, from, command);
                        }
                    });
                }
            }
        }
        if (callback != null) {
            int result = errorCode;
            ZegoRoomServer.post(() -> callback.onIMSendCustomCommandResult(result));
        }
    }

    /** A new player (at most 4 live at once, then null). It renders nothing and makes no sound. */
    public ZegoMediaPlayer createMediaPlayer() {
        if (mediaPlayers.size() >= MAX_MEDIA_PLAYERS) {
            return null;
        }
        ZegoMediaPlayer player = new ZegoMediaPlayer();
        mediaPlayers.add(player);
        return player;
    }

    public void destroyMediaPlayer(ZegoMediaPlayer mediaPlayer) {
        if (mediaPlayer != null && mediaPlayers.remove(mediaPlayer)) {
            mediaPlayer.stop();
            mediaPlayer.setEventHandler(null);
        }
    }

    void release() {
        if (roomID != null) {
            logoutRoom(roomID);
        }
        stopSoundLevelMonitor();
        for (ZegoMediaPlayer player : new ArrayList<>(mediaPlayers)) {
            destroyMediaPlayer(player);
        }
        eventHandler = null;
    }

    private static boolean addressed(ZegoUser user, List<ZegoUser> toUserList) {
        if (toUserList == null || toUserList.isEmpty()) {
            return true;
        }
        for (ZegoUser to : toUserList) {
            if (to.userID.equals(user.userID)) {
                return true;
            }
        }
        return false;
    }

    private void announceStream(ZegoUpdateType type, String streamID) {
        if (roomID == null) {
            return;
        }
        ArrayList<ZegoStream> streams = new ArrayList<>();
        streams.add(new ZegoStream(user, streamID));
        for (ZegoExpressEngine other : ZegoRoomServer.members(roomID)) {
            if (other != this) {
                other.emitStreams(roomID, type, streams);
            }
        }
    }

    private void emitRoomState(String roomID, ZegoRoomState state) {
        ZegoRoomServer.post(() -> {
            if (eventHandler != null) {
                // This stub always reports error code 0 and empty extended data, while the SDK
                // passes the error behind a failed login or a lost connection.
                eventHandler.onRoomStateUpdate(roomID, state, 0, new JSONObject());
            }
        });
    }

    private void emitUsers(String roomID, ZegoUpdateType type, ZegoUser changed) {
        if (!roomConfig.isUserStatusNotify) {
            return;
        }
        ArrayList<ZegoUser> users = new ArrayList<>();
        users.add(changed);
        ZegoRoomServer.post(() -> {
            if (eventHandler != null) {
                eventHandler.onRoomUserUpdate(roomID, type, users);
            }
        });
    }

    private void emitStreams(String roomID, ZegoUpdateType type, ArrayList<ZegoStream> streams) {
        ZegoRoomServer.post(() -> {
            if (eventHandler != null) {
                eventHandler.onRoomStreamUpdate(roomID, type, streams, new JSONObject());
            }
        });
    }
}
