/*
 * Header item that adds a time string, content text and an int see count to MyDynamic.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class MyDynamicHeader extends MyDynamic {
    private String time;
    private String content;
    private int see;

    /**
     * super sets url to empty; time and content start empty and see at 0. time is kept as a
     * String, so no date parsing happens here.
     */
    public MyDynamicHeader() {
        super();
        this.time = "";
        this.content = "";
    }

    public final String getContent() {
        return this.content;
    }

    public final String getTime() {
        return this.time;
    }

    public final int getSee() {
        return this.see;
    }

    public final void setSee(int see) {
        this.see = see;
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }
}
