package com.belvoria.whchat.bean

/**
 * One page of MyNoticeFabulous entries, with an Int page number and isDataEnd marker.
 */
data class MyNoticeFabulousData(
    val isDataEnd: Int,
    val list: List<MyNoticeFabulous>,
    val nowPage: Int
)
