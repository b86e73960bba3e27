package com.netease.nim.uikit.business.session.viewholder.custom;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.business.session.viewholder.bean.ShareRoomBean;

/**
 * A shared room card (type 1).
 */
public class GuessAttachment extends CustomAttachment {

    private ShareRoomBean shareRoomBean;

    public GuessAttachment() {
        super(CustomAttachParser.TYPE_GUESS);
    }

    @Override
    protected void parseData(JSONObject data) {
        shareRoomBean = data.toJavaObject(ShareRoomBean.class);
    }

    @Override
    protected JSONObject packData() {
        return shareRoomBean == null ? null : (JSONObject) JSON.toJSON(shareRoomBean);
    }

    public ShareRoomBean getShareRoomBean() {
        return shareRoomBean;
    }

    public void setShareRoomBean(ShareRoomBean shareRoomBean) {
        this.shareRoomBean = shareRoomBean;
    }
}
