// Stand-in for the NetEase IM chat kit (not served): a contact of the logged-in account.
package com.netease.nim.uikit.business.contact.core.model;

public interface IContact {
    interface Type {
        int Friend = 0x1;
        int Team = 0x2;
    }

    String getContactId();

    int getContactType();

    String getDisplayName();
}
