package com.belvoria.whchat.bean

/**
 * Data record for one room log entry; room_id and now_member_num are Strings.
 */
data class MyRoomLog(
    val add_time: String,
    val image: String,
    val room_type: Int,
    val now_member_num: String,
    val room_id: String,
    val title: String
)
