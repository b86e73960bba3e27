/*
 * Video item that adds a video string to MyDynamic's id and url; the implicit super call sets url
 * to empty before video is set to empty.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class MyDynamicVideo extends MyDynamic {
    private String video;

    public final String getVideo() {
        return this.video;
    }

    public final void setVideo( String video) {
        Intrinsics.checkNotNullParameter(video, "<set-?>");
        this.video = video;
    }

    public MyDynamicVideo() {

        this.video = "";

    }
}
