// Stand-in for the NetEase IM SDK (not served): a member present in a chat room.
package com.netease.nimlib.sdk.chatroom.model;

import java.io.Serializable;

public class ChatRoomMember implements Serializable {
    private String account;
    private String nick;

    public String getAccount() { return account; }

    public void setAccount(String account) { this.account = account; }

    public String getNick() { return nick; }

    public void setNick(String nick) { this.nick = nick; }
}
