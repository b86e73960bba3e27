/*
 * List item that wraps one picture-library LocalMedia.
 */
package com.belvoria.whchat.bean;

import com.luck.picture.lib.entity.LocalMedia;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public final class LocalMediaV2 extends BaseMultiItemEntity {
    public LocalMedia localMedia;

    public LocalMediaV2() {
        super(0,1,null);
    }

    /**
     * The public field starts null; reading it through this getter before any set throws
     * UninitializedPropertyAccessException, while reading the field directly gives null.
     */
    public final LocalMedia getLocalMedia() {
        LocalMedia localMedia = this.localMedia;
        if (localMedia == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localMedia");
            throw null;

        } else {
            return localMedia;
        }
    }

    public final void setLocalMedia( LocalMedia localMedia) {
        Intrinsics.checkNotNullParameter(localMedia, "<set-?>");
        this.localMedia = localMedia;
    }

}
