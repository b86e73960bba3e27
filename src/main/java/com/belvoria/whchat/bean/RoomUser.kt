package com.belvoria.whchat.bean

/**
 * 房间麦位用户 json
 */
data class RoomUser(
    val head: String,
    val member_type: Int,
    val mike_no: Int,
    val nick_name: String,
    val status: Int,
    val uid: Int,
    val sex: Int,
    val gift_num: Int
)
