/*
 * Bundles seven read-only String and Int fields into one FabulousInfo entry.
 */
package com.belvoria.whchat.bean

data class FabulousInfo(
    val sex: Int,
    val nick_name: String,
    val head: String,
    val add_time: String,
    val uid: Int,
    val age: Int,
    val add_time_text: String
)
