/*
 * Holds the user profile, tokens and flag values for a login.
 */
package com.belvoria.whchat.bean

/**
 * Only real_name and id_card are mutable; room_info defaults to null.
 */
data class LoginInfo(
    val nick_name: String,
    val mobile: String,
    val head: String,
    val token: String,
    val birth: String,
    val member_id: String,
    val check: Int,
    val is_today_login: Int,
    val yx_token: String,
    val yx_user_pre: String,
    val ys_id: String,
    var real_name: String,
    var id_card: String,
    val uid: Int,
    val youth_model: Int,
    val room_info: UserInRoom? = null
)
