package com.netease.nim.uikit.business.session.viewholder.bean;

import java.io.Serializable;

/**
 * A room shared in a chat: id, name, cover, theme and room type.
 */
public class ShareRoomBean implements Serializable {
    public String room_id;
    public String room_name;
    public String room_url;
    public String room_desc;
    public int room_type;
}
