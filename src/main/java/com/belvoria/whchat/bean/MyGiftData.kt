package com.belvoria.whchat.bean

/**
 * 我的礼物
 **/
 data class MyGiftData(
    val isDataEnd: Int,
    val list: List<MyGift>,
    val nowPage: String
)
