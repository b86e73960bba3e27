/*
 * Holds one page of LiveVisited records; unlike LiveManageData, nowPage here is a String, not Int.
 */
package com.belvoria.whchat.bean

data class LiveVisitedList(
    val list: List<LiveVisited>,
    val nowPage: String,
    val isDataEnd: Int
)
