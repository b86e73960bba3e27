// Stand-in for the NetEase IM chat kit (not served): a contact of the logged-in account.
package com.netease.nim.uikit.business.contact.core.model;

public interface IContact {
    String getContactId();

    String getDisplayName();
}
