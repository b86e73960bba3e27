/*
 * Holds one page of LiveWealth rows with integer nowPage and isDataEnd values, as LiveManageData
 * does.
 */
package com.belvoria.whchat.bean

data class LiveWealthData(
    val isDataEnd: Int,
    val list: List<LiveWealth>,
    val nowPage: Int
)
