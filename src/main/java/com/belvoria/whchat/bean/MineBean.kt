/*
 * Groups a user's albums, paged dynamic list, user info and gift wall entries.
 */
package com.belvoria.whchat.bean

data class MineBean(
    val album: MutableList<Album>,
    val dynamicTotal: String,
    val isDataEnd: Int,
    val list: MutableList<DynamicInfo>,
    val nowPage: Int,
    val userInfo: UserInfo,
    val gift_wall: MutableList<GiftWall>
)
