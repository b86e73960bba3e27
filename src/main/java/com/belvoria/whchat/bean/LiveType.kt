/*
 * Groups three integer fields, type, room_id and uid, into one immutable value compared by
 * content.
 */
package com.belvoria.whchat.bean

data class LiveType(
    val type: Int,
    val room_id: Int,
    val uid: Int
)
