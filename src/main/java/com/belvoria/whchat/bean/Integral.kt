/*
 * One read-only record: money, fee and account as strings, with integer status, quota and uid.
 */
package com.belvoria.whchat.bean

data class Integral(
    val account: String,
    val add_time: String,
    val fee: String,
    val id: Int,
    val money: String,
    val quota: Int,
    val status: Int,
    val uid: Int,
    val withdraw_name: String,
    val withdraw_type: Int
)
