/*
 * Pairs a user id string with a nick name, as used in ChatMessageBean's receiver list. Both start
 * empty, and the setters reject null.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class ChatMessageUser {
    private String uid;
    private String nick_name;

    public final String getNick_name() {
        return this.nick_name;
    }

    public final String getUid() {
        return this.uid;
    }

    public final void setNick_name( String nick_name) {
        Intrinsics.checkNotNullParameter(nick_name, "<set-?>");
        this.nick_name = nick_name;
    }

    public final void setUid( String uid) {
        Intrinsics.checkNotNullParameter(uid, "<set-?>");
        this.uid = uid;
    }

    public ChatMessageUser() {
        uid =  "";
        nick_name = "";
    }
}
