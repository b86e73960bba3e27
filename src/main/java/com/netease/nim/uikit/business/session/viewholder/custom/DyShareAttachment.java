package com.netease.nim.uikit.business.session.viewholder.custom;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.viewholder.bean.ShareBean;

/**
 * A shared dynamic card (type 2).
 */
public class DyShareAttachment extends CustomAttachment {

    /** The card as parseData read it; the chat row and the share list read this field. */
    public ShareBean shareBean;

    public DyShareAttachment() {
        super(CustomAttachParser.TYPE_DY_SHARE, ShareBean.class);
    }

    @Override
    protected void parseData(JSONObject data) {
        super.parseData(data);
        shareBean = (ShareBean) bean;
    }
}
