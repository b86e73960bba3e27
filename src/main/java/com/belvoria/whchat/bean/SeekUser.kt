/*
 * One entry of SeekUserData's list, holding profile text and Int fields, including is_follow.
 */
package com.belvoria.whchat.bean

data class SeekUser(val age: Int, val birth: Int, val constellation: String, val last_time_text: String, val head: String, val id: Int, val is_follow: Int, val nick_name: String, val person_sign: String, val sex: Int, val uid: Int)
