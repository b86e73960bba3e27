/*
 * Immutable record for one entry in a blocked-user list, mixing profile fields with the blocked
 * user's id.
 */
package com.belvoria.whchat.bean

data class BBean(
    val add_time_text: String,
    val age: Int,
    val black_uid: String,
    val constellation: String,
    val create_time: String,
    val head: String,
    val id: String,
    val last_modify_time: String,
    val nick_name: String,
    val sex: Int,
    val uid: Int
) {
}
