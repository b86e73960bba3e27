package com.belvoria.whchat.bean

import java.io.Serializable

/**
 * 房间麦位用户 bean
 */
data class RoomUserNo(
    val uid: Int,
    val member_type: Int,
    val mike_no: Int,
    val status: Int,
    var is_follow: Int,
    val nick_name: String,
    val person_sign: String,
    val head: String,
    val streamid: String,
    val user_level_icon_arr: List<String>,
    val gift_num: Int,
    val sex: Int,
    var isSelected: Boolean,
    var sound:Boolean = false
):BaseMultiItemEntity(), Serializable
