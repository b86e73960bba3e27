package com.belvoria.whchat.bean

/**
 * 房间 bean
 */
data class RoomBean(
    val id: Int,
    val image: String,
    val name: String,
    val num: Int,
    val type: Int
):BaseMultiItemEntity()
