/*
 * Holds one list entry's id, nick_name, head and desc, plus integer sex, power and member_type
 * codes.
 */
package com.belvoria.whchat.bean

data class LiveManage(
    val head: String,
    val desc: String,
    val id: Int,
    val sex: Int,
    val power: Int,
    val member_type: Int,
    val nick_name: String
)
