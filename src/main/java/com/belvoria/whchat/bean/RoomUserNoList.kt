/*
 * Payload type of RoomUserNoListBean.data, wrapping just a list of RoomUserNo entries.
 */
package com.belvoria.whchat.bean

data class RoomUserNoList(
    val list: List<RoomUserNo>
)
