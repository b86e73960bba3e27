/*
 * Base item for a user's own dynamics list, with an int id and a url that starts empty; the
 * header, footer, sound and video items extend it with their own fields.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public class MyDynamic extends BaseMultiItemEntity {
    private int id;
    private String url;

    public MyDynamic() {
        super(0,1,null);
        this.url = "";
    }

    public final int getId() {
        return this.id;
    }


    public final String getUrl() {
        return this.url;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "<set-?>");
        this.url = url;
    }
}
