/*
 * Holds one LiveVisited record: id, nick_name, sex, head, and last_login_time kept as a String.
 */
package com.belvoria.whchat.bean

data class LiveVisited(
    val id: Int,
    val nick_name: String,
    val sex: Int,
    val head: String,
    val last_login_time: String
)
