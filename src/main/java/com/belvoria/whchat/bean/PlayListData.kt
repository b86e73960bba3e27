/*
 * Holds categories, banners and rooms for one page; nowPage is a String here, unlike
 * MyRoomLogData.
 */
package com.belvoria.whchat.bean

data class PlayListData(
    val cateList: List<Cate>,
    val banner_list: List<BannerBean>,
    val isDataEnd: Int,
    val nowPage: String,
    val roomList: List<Room>
)
