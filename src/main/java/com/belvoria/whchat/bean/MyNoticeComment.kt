/*
 * Plain data record for one comment notice, holding sender profile fields beside its text fields.
 */
package com.belvoria.whchat.bean

data class MyNoticeComment(
    val add_text: String,
    val add_time: String,
    val content: String,
    val head: String,
    val id: Int,
    val nick_name: String,
    val sex: Int,
    val type: Int,
    val uid: Int
)
