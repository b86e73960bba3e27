package com.belvoria.whchat.bean

/**
 * One page of MyNoticeComment entries, with an Int page number and isDataEnd marker.
 */
data class MyNoticeCommentData(
    val isDataEnd: Int,
    val list: List<MyNoticeComment>,
    val nowPage: Int
)
