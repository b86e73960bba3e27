/*
 * Text-only item holding one string, empty by default; unlike the MyDynamic items it extends
 * BaseMultiItemEntity directly, so it has no id or url.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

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
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.text = text;
    }
}
