/*
 * Callback that receives the account string of the tapped contact-list item.
 */
package com.netease.nim.uikit.business.session.listener;

/**
 * 联系人（通讯录）列表项点击事件响应接口
 */
public interface ContactItemClickListener {

    void onItemClick(String account);
}
