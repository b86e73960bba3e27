/*
 * Flat immutable record for one entry of SelectedData.list; data class equality and copy span all
 * twenty fields, and album holds untyped Any elements that callers must cast themselves.
 */
package com.belvoria.whchat.bean

data class Selected(
    val add_time: Int,
    val add_time_text: String,
    val age: Int,
    val album: List<Any>,
    val audio: String,
    val comment: Int,
    val content: String,
    val fabulous: Int,
    val forward: Int,
    val head: String,
    val id: Int,
    val is_fabulous: Int,
    val is_keep: Int,
    val itemType: Int,
    val nick_name: String,
    val region: String,
    val see: Int,
    val sex: Int,
    val uid: Int,
    val video: String
)
