/*
 * Callback contract for taps on a message's avatar and for requests to open message search.
 */
package com.netease.nim.uikit.business.listener;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public interface YunXinListener {
    /**
     * 点头像
     */
    void onHead(IMMessage message , int id);

    /**
     * 点击搜索消息
     */
    void onSearch();
}
