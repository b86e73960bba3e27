/*
 * Maps a received card's JSON to an attachment by its "type" field and lets that attachment read
 * the "data" object. packData builds the same envelope for sending. Any exception while reading
 * gives null, and so does a type with no matching class.
 */
package com.netease.nim.uikit.business.session.viewholder.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Reads a received card back: type 1 a shared room, 2 a shared dynamic. Other types and
 * unreadable text give null.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    public static final int TYPE_GUESS = 1;
    public static final int TYPE_DY_SHARE = 2;

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment = null;
        // Any parsing failure, including a fromJson error inside a subclass, is caught and turned
        // into null.
        try {
            JSONObject object = JSON.parseObject(json);
            int type = object.getIntValue(KEY_TYPE);
            JSONObject data = object.getJSONObject(KEY_DATA);
            switch (type) {
                case TYPE_GUESS:
                    attachment = new GuessAttachment();
                    break;
                case TYPE_DY_SHARE:
                    attachment = new DyShareAttachment();
                    break;
                default:
                    break;
            }
            if (attachment != null) {
                // A card without "data" reaches fromJson with null, which leaves bean unset.
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            return null;
        }
        return attachment;
    }

    /**
     * Builds the envelope, leaving out "data" when it is null; packData(2, {"dy_id":5}) yields an
     * object with type 2 and data {"dy_id":5}.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}
