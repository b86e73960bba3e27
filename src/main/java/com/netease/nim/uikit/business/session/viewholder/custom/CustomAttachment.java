package com.netease.nim.uikit.business.session.viewholder.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * Base of the app's custom message cards. On the wire a card is {"type": type, "data": {...}};
 * CustomAttachParser turns it back into the subclass of that type.
 */
public abstract class CustomAttachment implements MsgAttachment {

    protected int type;
    private final Class<?> beanClass;
    /** The card's data: a beanClass object read from the "data" part, or null. */
    protected Object bean;

    CustomAttachment(int type, Class<?> beanClass) {
        this.type = type;
        this.beanClass = beanClass;
    }

    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    protected void parseData(JSONObject data) {
        bean = data.toJavaObject(beanClass);
    }

    protected JSONObject packData() {
        return bean == null ? null : (JSONObject) JSON.toJSON(bean);
    }
}
