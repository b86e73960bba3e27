/*
 * Holds user fields; id, name and member_type are var and can change in place.
 */
package com.belvoria.whchat.bean

data class InfoUser(
    val head_pic: String,
    var id: Int,
    var name: String,
    val user_level_icon_arr: ArrayList<String>,
    var member_type: Int
)
