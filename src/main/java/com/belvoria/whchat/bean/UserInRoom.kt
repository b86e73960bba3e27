/*
 * Room record in which only room_id is a var and defaults to 0, so it can be set after
 * construction while the other fields stay fixed.
 */
package com.belvoria.whchat.bean

data class UserInRoom(
    var room_id: Int = 0,
    val type: Int,
    val yx_room_id: String,
    val room_head: String,
    val room_name: String,
    val stream_id: String,
    val owner: Boolean
)
