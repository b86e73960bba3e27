/*
 * Bundles one page of room log entries with the room's id, image, title and online count.
 */
package com.belvoria.whchat.bean

data class MyRoomLogData(
    val isDataEnd: Int,
    val list: List<MyRoomLog>,
    val myRoomId: String,
    val myRoomImage: String,
    val myRoomOnlineNumber: String,
    val myRoomTitle: String,
    val nowPage: Int
)
