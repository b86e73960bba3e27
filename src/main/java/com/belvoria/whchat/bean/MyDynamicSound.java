/*
 * Sound item that adds a duration string to MyDynamic; it starts empty and the setter rejects
 * null, so readers must parse any numeric duration themselves.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class MyDynamicSound extends MyDynamic {

    private String duration;

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration( String duration) {
        Intrinsics.checkNotNullParameter(duration, "<set-?>");
        this.duration = duration;
    }

    public MyDynamicSound() {
        super();
        this.duration = "";

    }
}
