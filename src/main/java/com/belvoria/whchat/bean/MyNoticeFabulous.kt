package com.belvoria.whchat.bean

/**
 * Data record for one fabulous notice, linked by comment_id, with type held as String.
 */
data class MyNoticeFabulous(
    val add_time: String,
    val comment_id: Int,
    val head: String,
    val id: Int,
    val nick_name: String,
    val sex: Int,
    val type: String,
    val uid: Int
)
