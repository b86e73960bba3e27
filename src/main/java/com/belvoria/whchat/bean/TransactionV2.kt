/*
 * Immutable record of one gift entry, holding its add time, icon, name, gift quota, type, number
 * and quota.
 */
package com.belvoria.whchat.bean

data class TransactionV2(
    val add_time: String,
    val gift_icon: String,
    val gift_name: String,
    val gift_quota: Int,
    val gift_type: Int,
    val number: Int,
    val quota: Int
)
