// Stand-in for the NetEase IM chat kit (not served): a row of the contacts list.
package com.netease.nim.uikit.business.contact.core.item;

public abstract class AbsContactItem {
}
