/*
 * One transaction row: string timestamp, sn string, integer money and quota, and a name.
 */
package com.belvoria.whchat.bean

data class Transaction(
    val add_time: String,
    val sn: String,
    val money: Int,
    val name: String,
    val quota: Int
)
