package com.belvoria.whchat.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of the list rows that BaseMultiItemQuickAdapter renders by type; the screens set the type
 * before handing the row to the adapter. The three-argument constructor is the defaults form that
 * the Java subclasses call: bit 0 of mask set means "use the default type 0".
 */
public class BaseMultiItemEntity implements MultiItemEntity {
    private int itemType;

    public BaseMultiItemEntity() {
        this(0);
    }

    public BaseMultiItemEntity(int itemType) {
        this.itemType = itemType;
    }

    public BaseMultiItemEntity(int itemType, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : itemType);
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
