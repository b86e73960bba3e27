/*
 * Registers the custom attachment parser with the SDK message service, so custom messages decode
 * into attachment objects; call init before such messages arrive.
 */
package com.netease.nim.uikit.business.session.helper;

import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachParser;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * 聊天室UI层辅助类
 */
public class ChatRoomSessionHelper {

    /**
     * 注册自定义的消息附件解析器
     */
    public static void init() {
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }
}
