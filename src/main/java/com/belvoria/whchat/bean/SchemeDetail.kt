package com.belvoria.whchat.bean

/**
 * gift_scheme_id: 礼物组合Id
 * num: 礼物个数
 */
data class SchemeDetail(
    val gift_scheme_id: String,
    val id: Int,
    val name: String,
    val num: Int
)
