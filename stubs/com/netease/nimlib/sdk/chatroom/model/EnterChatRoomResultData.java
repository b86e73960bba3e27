// Stand-in for the NetEase IM SDK (not served): the result of entering a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class EnterChatRoomResultData implements Serializable {
    private final String roomId;
    private final ChatRoomMember member;
    private final int onlineUserCount;

    public EnterChatRoomResultData(String roomId, ChatRoomMember member, int onlineUserCount) {
        this.roomId = roomId;
        this.member = member;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    public ChatRoomMember getMember() {
        return member;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }
}
