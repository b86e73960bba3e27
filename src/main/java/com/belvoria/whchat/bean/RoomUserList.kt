/*
 * Payload type of RoomUserListBean.data, holding RoomUser entries with count and isDataEnd values.
 */
package com.belvoria.whchat.bean

data class RoomUserList(
    val isDataEnd: Int,
    val count: Int,
    val list: List<RoomUser>
)
