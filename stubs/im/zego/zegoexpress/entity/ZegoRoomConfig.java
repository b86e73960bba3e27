// Stand-in for the Zego Express SDK (im.zego, not served): only what the app calls; no audio or video.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {
    public int maxMemberCount = 0;
    /** Whether this user gets onRoomUserUpdate. */
    public boolean isUserStatusNotify = false;
    public String token = "";
}
