// Stand-in for the NetEase IM chat kit (not served): a contact row.
package com.netease.nim.uikit.business.contact.core.item;

import com.netease.nim.uikit.business.contact.core.model.IContact;

public class ContactItem extends AbsContactItem {
    public static final int TYPE_CONTACT = 1;

    private final IContact contact;
    private final int dataItemType;

    public ContactItem(IContact contact, int type) {
        this.contact = contact;
        this.dataItemType = type;
    }

    public IContact getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return dataItemType;
    }

    @Override
    public String belongsGroup() {
        return "";
    }
}
