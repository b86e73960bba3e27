// Stand-in for the NetEase IM SDK (not served): the attachment of a chat-room notification (member in / out and the like).
package com.netease.nimlib.sdk.chatroom.model;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK class, this one offers no getters for operator, operatorNick or extension; only
 * type, targets and targetNicks can be read back.
 */
public class ChatRoomNotificationAttachment implements MsgAttachment {
    private final NotificationType type;
    private final String operator;
    private final String operatorNick;
    private final ArrayList<String> targets;
    private final ArrayList<String> targetNicks;
    private final Map<String, Object> extension;

    public ChatRoomNotificationAttachment(NotificationType type, String operator, String operatorNick,
                                          List<String> targets, List<String> targetNicks, Map<String, Object> extension) {
        this.type = type;
        this.operator = operator;
        this.operatorNick = operatorNick;
        this.targets = new ArrayList<>(targets);
        this.targetNicks = new ArrayList<>(targetNicks);
        this.extension = extension;
    }

    public NotificationType getType() {
        return type;
    }

    public ArrayList<String> getTargets() {
        return targets;
    }

    public ArrayList<String> getTargetNicks() {
        return targetNicks;
    }

    @Override
    public String toJson(boolean send) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type.name());
        map.put("operator", operator);
        map.put("operatorNick", operatorNick);
        map.put("targets", targets);
        map.put("targetNicks", targetNicks);
        map.put("ext", extension);
        return JSON.toJSONString(map);
    }
}
