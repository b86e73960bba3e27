package com.netease.nim.uikit.business.session.viewholder.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.viewholder.bean.ShareBean;

/**
 * A shared dynamic card (type 2).
 */
public class DyShareAttachment extends CustomAttachment {

    public ShareBean shareBean;

    public DyShareAttachment() {
        super(CustomAttachParser.TYPE_DY_SHARE);
    }

    @Override
    protected void parseData(JSONObject data) {
        shareBean = data.toJavaObject(ShareBean.class);
    }

    @Override
    protected JSONObject packData() {
        return shareBean == null ? null : (JSONObject) JSON.toJSON(shareBean);
    }
}
