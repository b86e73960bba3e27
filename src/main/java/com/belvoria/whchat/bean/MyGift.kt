/*
 * One gift record: its name, icon, type, quota and number, plus a user's nick_name, age, sex and
 * charm.
 */
package com.belvoria.whchat.bean

data class MyGift(
    val add_time_text: String,
    val age: Int,
    val charm: Int,
    val constellation: String,
    val create_time: String,
    val gift_icon: String,
    val gift_name: String,
    val gift_quota: Int,
    val gift_type: Int,
    val head: String,
    val integral: Int,
    val nick_name: String,
    val number: Int,
    val sex: Int,
    val uid: Int
)
