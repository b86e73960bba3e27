/*
 * Footer item that adds comment and fabulous counts to MyDynamic; the implicit super call sets url
 * to empty, and both counts start at 0 with no range checks.
 */
package com.belvoria.whchat.bean;

import kotlin.Metadata;

@Metadata
public final class MyDynamicFooter extends MyDynamic {
    private int comment;
    private int fabulous;

    public MyDynamicFooter() {
    }

    public final int getComment() {
        return this.comment;
    }

    public final int getFabulous() {
        return this.fabulous;
    }

    public final void setComment(int comment) {
        this.comment = comment;
    }

    public final void setFabulous(int fabulous) {
        this.fabulous = fabulous;
    }
}
