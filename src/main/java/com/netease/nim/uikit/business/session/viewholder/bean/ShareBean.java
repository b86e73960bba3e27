package com.netease.nim.uikit.business.session.viewholder.bean;

import java.io.Serializable;

/**
 * A dynamic shared in a chat: its id and its author's name and avatar.
 */
public class ShareBean implements Serializable {
    public int dy_id;
    public String user_header;
    public String user_name;
}
