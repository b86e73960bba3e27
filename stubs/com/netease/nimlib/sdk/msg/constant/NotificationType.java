// Stand-in for the NetEase IM SDK (not served): chat-room notification kinds.
package com.netease.nimlib.sdk.msg.constant;

public enum NotificationType {
    undefined,
    ChatRoomMemberIn,
    ChatRoomMemberExit,
    ChatRoomMemberBlackAdd,
    ChatRoomMemberBlackRemove,
    ChatRoomMemberMuteAdd,
    ChatRoomMemberMuteRemove,
    ChatRoomManagerAdd,
    ChatRoomManagerRemove,
    ChatRoomMemberKicked,
    ChatRoomInfoUpdated,
    ChatRoomClose,
    ChatRoomRoomMuted,
    ChatRoomRoomDeMuted
}
