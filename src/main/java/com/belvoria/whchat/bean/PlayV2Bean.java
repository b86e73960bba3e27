/*
 * List item for a play screen carrying a category title, a room id and a room title; both titles
 * start empty and the id starts at 0.
 */
package com.belvoria.whchat.bean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

@Metadata
public class PlayV2Bean extends BaseMultiItemEntity {
    private String mCateListTitle;
    private int mRoomListId;
    private String mRoomListTitle;

    public PlayV2Bean() {
        super(0,1,null);
        this.mCateListTitle = "";
        this.mRoomListTitle = "";
    }

    /**
     * Accessor names keep the field's m prefix, as in getMCateListTitle and setMRoomListId, so
     * callers must use those spellings.
     */
    public final String getMCateListTitle() {
        return this.mCateListTitle;
    }

    public final int getMRoomListId() {
        return this.mRoomListId;
    }

    public final String getMRoomListTitle() {
        return this.mRoomListTitle;
    }

    public final void setMCateListTitle( String mCateListTitle) {
        Intrinsics.checkNotNullParameter(mCateListTitle, "<set-?>");
        this.mCateListTitle = mCateListTitle;
    }

    public final void setMRoomListId(int mRoomListId) {
        this.mRoomListId = mRoomListId;
    }

    public final void setMRoomListTitle( String mRoomListTitle) {
        Intrinsics.checkNotNullParameter(mRoomListTitle, "<set-?>");
        this.mRoomListTitle = mRoomListTitle;
    }
}
