/*
 * Holds one draft post's fields; head is the only var, so it can be replaced after construction.
 */
package com.belvoria.whchat.bean

data class Drafts(
    val album: Any,
    val audio: String,
    val content: String,
    var head: String,
    val is_keep: Int,
    val nick_name: String,
    val region: String,
    val sex: Int,
    val itemType: Int,
    val uid: Int,
    val video: String
)
