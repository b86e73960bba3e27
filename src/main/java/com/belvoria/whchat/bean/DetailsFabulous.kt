package com.belvoria.whchat.bean

/**
 * 帖子点赞实体类
 */
data class DetailsFabulous(val isDataEnd: Int, val list: List<FabulousInfo>, val nowPage: Int)
