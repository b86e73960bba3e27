/*
 * Flat, immutable record for one followed user, combining profile fields with follow metadata such
 * as follow_uid, mutual and is_push.
 */
package com.belvoria.whchat.bean

data class Attention(
    val add_time_text: String,
    val age: Int,
    val constellation: String,
    val create_time: String,
    val follow_uid: Int,
    val number: Int,
    val mutual: Int,
    val head: String,
    val nick_name: String,
    val id: Int,
    val is_push: Int,
    val last_modify_time: String,
    val nickname: Any,
    val push_time: Int,
    val sex: Int,
    val uid: Int
) {
}
