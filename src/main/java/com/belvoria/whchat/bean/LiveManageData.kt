/*
 * Holds one page of LiveManage entries, with integer nowPage and isDataEnd values.
 */
package com.belvoria.whchat.bean

data class LiveManageData(
    val isDataEnd: Int,
    val list: List<LiveManage>,
    val nowPage: Int
)
