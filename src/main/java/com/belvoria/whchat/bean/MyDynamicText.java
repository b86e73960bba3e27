package com.belvoria.whchat.bean;

import h.a0.d.Intrinsics;
import h.Metadata;

/**
 * Extends BaseMultiItemEntity directly, not MyDynamic, so it has no id or url.
 */
@Metadata
public final class MyDynamicText extends BaseMultiItemEntity {
    private String text;

    public MyDynamicText() {
        super(0,1,null);
        this.text = "";
    }

    public final String getText() {
        return this.text;
    }

    public final void setText( String text) {
        Intrinsics.e(text, "<set-?>");
        this.text = text;
    }
}
