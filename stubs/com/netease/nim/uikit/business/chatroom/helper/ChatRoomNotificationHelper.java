// Stand-in for the NetEase IM chat kit (not served): the line a chat-room notification shows.
package com.netease.nim.uikit.business.chatroom.helper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;

import java.util.List;

public class ChatRoomNotificationHelper {
    public static String getNotificationText(ChatRoomNotificationAttachment attachment) {
        if (attachment == null || attachment.getType() == null) {
            return "";
        }
        String targets = names(attachment.getTargetNicks(), attachment.getTargets());
        switch (attachment.getType()) {
            case ChatRoomMemberIn:
                return "欢迎" + targets + "进入直播间";
            case ChatRoomMemberExit:
                return targets + "离开了直播间";
            case ChatRoomMemberBlackAdd:
                return targets + "被管理员拉入黑名单";
            case ChatRoomMemberBlackRemove:
                return targets + "被管理员解除拉黑";
            case ChatRoomMemberMuteAdd:
                return targets + "被管理员禁言";
            case ChatRoomMemberMuteRemove:
                return targets + "被管理员解除禁言";
            case ChatRoomManagerAdd:
                return targets + "被任命管理员身份";
            case ChatRoomManagerRemove:
                return targets + "被解除管理员身份";
            case ChatRoomMemberKicked:
                return targets + "被踢出直播间";
            case ChatRoomInfoUpdated:
                return "直播间信息已更新";
            case ChatRoomClose:
                return "直播间被关闭";
            case ChatRoomRoomMuted:
                return "全体禁言，管理员可发言";
            case ChatRoomRoomDeMuted:
                return "解除全体禁言";
            default:
                return "";
        }
    }

    private static String names(List<String> nicks, List<String> accounts) {
        List<String> list = nicks != null && !nicks.isEmpty() ? nicks : accounts;
        if (list == null || list.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String name : list) {
            if (builder.length() > 0) {
                builder.append("，");
            }
            builder.append(name);
        }
        return builder.toString();
    }
}
