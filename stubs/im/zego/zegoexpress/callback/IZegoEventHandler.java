// Stand-in for the Zego Express SDK (im.zego, not served): only what the app calls; no audio or video.
package im.zego.zegoexpress.callback;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;

/** Engine events, called on the main thread. */
public abstract class IZegoEventHandler {
    public void onDebugError(int errorCode, String funcName, String info) {
    }

    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
    }

    /** Sent only to users that logged in with ZegoRoomConfig.isUserStatusNotify. */
    public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
    }

    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
    }

    public void onCapturedSoundLevelUpdate(float soundLevel) {
    }

    /** Stream ID to level (0..100) of each stream this engine plays. */
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
    }

    public void onIMRecvCustomCommand(String roomID, ZegoUser fromUser, String command) {
    }
}
