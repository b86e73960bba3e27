/*
 * Serializable list item carrying one url, empty by default, built on BaseMultiItemEntity, whose
 * constructor is given 0, 1 and null as they stand.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.io.Serializable;

@Metadata
public final class DynamicBean extends BaseMultiItemEntity implements Serializable {
    private String url;

    public DynamicBean() {
        super(0,1,null);
        this.url = "";
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl( String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
