/*
 * Holds which chat room the app is in, as static fields, and sends room actions to one of two room
 * backends based on roomType. A value of 1 means the Zego-backed manager, and 2 means the
 * VideoRoomController player. enterRoom must run before openRoom, because it sets the backend's
 * room id and the owner/guest mode (101/102) that openRoom later reads to choose a screen.
 * exitRoom leaves the backend, closes every room activity and clears the state, while
 * clearRoomInfo only forgets the stored room.
 */
package app.audio;

import android.app.Activity;

import com.belvoria.whchat.MainApplication;
import com.belvoria.whchat.activities.room.LanguageChatRoomActivity;
import com.belvoria.whchat.activities.room.VideoChatRoomActivity;
import com.belvoria.whchat.activities.room.VideoChatRoomV2Activity;
import com.belvoria.whchat.bean.InfoUser;
import com.belvoria.whchat.bean.IntoRoom;
import com.belvoria.whchat.bean.UserInRoom;
import com.belvoria.whchat.zego.Zego;

import app.chat.room.ActivityRouter;
import app.chat.room.RoomMenu;
import app.chatroom.VideoRoomController;
import app.chatroom.ZegoRoomManager;

import com.blankj.utilcode.util.ActivityUtils;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class RoomState {

    /**
     * 1 selects the Zego manager and 2 the VideoRoomController; 0 means no room, and exitRoom
     * resets it to that.
     */
    public static int roomType;
    /**
     * Set to 1 by enterRoom and back to 0 by exitRoom or clearRoomInfo.
     */
    public static int roomStatus;
    public static UserInRoom roomInfo;
    public static final RoomState INSTANCE = new RoomState();
    /**
     * Evaluated once at class load, when roomType is still 0, so both fields start from the
     * VideoRoomController values; after that they change only through their setters.
     */
    public static int videoMode = RoomState.roomType == 1 ? ZegoRoomManager.INSTANCE.getRoomStatus() : VideoRoomController.helper.getUserRole2();
    public static int layoutMode = RoomState.roomType == 1 ? ZegoRoomManager.INSTANCE.getStreamStatus() : VideoRoomController.helper.getUserRole();

    /**
     * Leaves only the backend that matches the type, but closes all three room activities
     * whichever type was active, then resets the type, status and room.
     */
    public final void exitRoom() {
        if (roomType == 1) {
            leaveVideoRoom();
        } else {
            leaveLanguageRoom();
        }
        // Finishing by class closes those screens even if the backend leave call did not start
        // them.
        ActivityUtils.finishActivity(LanguageChatRoomActivity.class);
        ActivityUtils.finishActivity(VideoChatRoomActivity.class);
        ActivityUtils.finishActivity(VideoChatRoomV2Activity.class);
        roomStatus = 0;
        roomType = 0;
        roomInfo = null;
    }

    public final void leaveVideoRoom() {
        ZegoRoomManager.INSTANCE.leaveRoom();
    }

    public final void leaveLanguageRoom() {
        VideoRoomController.helper.reset();
    }

    public final UserInRoom getRoomInfo() {
        return roomInfo;
    }

    public final InfoUser getInfoUser() {
        IntoRoom room = getCurrentRoom();
        return room == null ? null : room.getInfouser();
    }

    public final int getRoomType() {
        return roomType;
    }

    /**
     * Any type other than 1, including 0 when no room is active, reads from the
     * VideoRoomController.
     */
    public final IntoRoom getCurrentRoom() {
        return roomType == 1 ? ZegoRoomManager.INSTANCE.getIntoRoom() : VideoRoomController.helper.getIntoRoom();
    }

    /**
     * Unlike getCurrentRoom, only type 2 reaches the VideoRoomController here; any other value
     * gives "".
     */
    public final String getRoomId() {
        int type = roomType;
        if (type == 1) {
            return ZegoRoomManager.INSTANCE.getRoomId();
        }
        return type == 2 ? VideoRoomController.helper.getRoomId() : "";
    }

    public final int getLayoutMode() {
        return layoutMode;
    }

    /**
     * Keeps roomType, so getCurrentRoom and getRoomId still reach the last backend.
     */
    public final void clearRoomInfo() {
        roomStatus = 0;
        roomInfo = null;
    }

    /**
     * A type other than 1 or 2 is still stored in roomType, but neither backend gets a room id or
     * mode.
     */
    public final void enterRoom(UserInRoom userInRoom) {
        Intrinsics.checkNotNullParameter(userInRoom, "roomInfo");
        roomStatus = 1;
        roomInfo = userInRoom;

        roomType = userInRoom.getType();
        int type = userInRoom.getType();
        // 101 for the room owner, 102 for everyone else
        int mode = 101;
        if (type == 1) {
            ZegoRoomManager zegoRoomManager = ZegoRoomManager.INSTANCE;
            // The numeric room id is stored as text on the backend; openRoom reads it back for
            // guests.
            zegoRoomManager.setRoomId(String.valueOf(userInRoom.getRoom_id()));
            if (!userInRoom.getOwner()) {
                mode = 102;
            }
            zegoRoomManager.setMode(mode);
        } else if (type == 2) {
            VideoRoomController.RoomPlayer roomPlayer = VideoRoomController.helper;
            roomPlayer.setRoomId(String.valueOf(userInRoom.getRoom_id()));
            if (!userInRoom.getOwner()) {
                mode = 102;
            }
            roomPlayer.setPlayState(mode);
        }
        RoomMenu.INSTANCE.setKeyword("EasyFloat");
    }

    public final int getVideoMode() {
        return videoMode;
    }

    public final int getRoomStatus() {
        return roomStatus;
    }

    /**
     * Works only on the ids passed in and touches none of the static room fields, so callers who
     * also need the state reset must call exitRoom or clearRoomInfo.
     */
    public final void logoutRoom(String yxRoomId, String streamId, String roomId) {
        Intrinsics.checkNotNullParameter(yxRoomId, "yx_room_id");
        Intrinsics.checkNotNullParameter(streamId, "stream_id");
        Intrinsics.checkNotNullParameter(roomId, "room_id");
        ChatRoomManager.instance.exitRoom(yxRoomId);
        Zego.INSTANCE.logoutRoom(streamId, roomId);
    }

    public final void setVideoMode(int mode) {
        videoMode = mode;
    }

    public final void setRoomType(int type) {
        roomType = type;
    }

    public final void setRoomStatus(int status) {
        roomStatus = status;
    }

    public final void setLayoutMode(int mode) {
        layoutMode = mode;
    }

    /**
     * Relies on the mode set by enterRoom: for example, type 1 with mode 102 opens the language
     * room by the stored id, while 101 opens the default language room. Every type other than 1
     * takes the video branch.
     */
    public final void openRoom(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (roomType == 1) {
            ZegoRoomManager zegoRoomManager = ZegoRoomManager.INSTANCE;
            if (zegoRoomManager.getMode() == 101) {
                ActivityRouter.openLanguageChatRoomDefault(ActivityRouter.INSTANCE, activity, 0, null, 6, null);
            } else {
                ActivityRouter.INSTANCE.openLanguageChatRoom(activity, 102, zegoRoomManager.getRoomId());
            }
        } else {
            VideoRoomController.RoomPlayer roomPlayer = VideoRoomController.helper;
            if (roomPlayer.getRawPlayState() == 101) {
                // The video screens open from the application context, not from the activity
                // passed in.
                ActivityRouter.INSTANCE.openVideoChatRoom(MainApplication.companion.getContext());
            } else {
                ActivityRouter.INSTANCE.openVideoChatRoomById(MainApplication.companion.getContext(), roomPlayer.getRoomId());
            }
        }
    }
}
