/*
 * Room-share card whose getShareRoomBean returns null when no "data" was parsed.
 */
package com.netease.nim.uikit.business.session.viewholder.custom;

import com.netease.nim.uikit.business.session.viewholder.bean.ShareRoomBean;

/**
 * A shared room card (type 1).
 */
public class GuessAttachment extends CustomAttachment {

    public GuessAttachment() {
        super(CustomAttachParser.TYPE_GUESS, ShareRoomBean.class);
    }

    public ShareRoomBean getShareRoomBean() {
        return (ShareRoomBean) bean;
    }
}
