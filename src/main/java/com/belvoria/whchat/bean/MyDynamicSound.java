package com.belvoria.whchat.bean;

import h.a0.d.Intrinsics;
import h.Metadata;

@Metadata
public final class MyDynamicSound extends MyDynamic {

    /**
     * Stored as a String; it is empty text until setDuration is called.
     */
    private String duration;

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration( String duration) {
        Intrinsics.e(duration, "<set-?>");
        this.duration = duration;
    }

    public MyDynamicSound() {
        super();
        this.duration = "";

    }
}
