/*
 * Holds one LiveWealth row: profile fields, an integer num, a CateBean tag_list and
 * user_level_icon_arr strings.
 */
package com.belvoria.whchat.bean

data class LiveWealth(
    val head: String,
    val nick_name: String,
    val num: Int,
    val member_type: Int,
    val sex: Int,
    val uid: Int,
    val tag_list: List<CateBean>,
    val user_level_icon_arr: List<String>
)
