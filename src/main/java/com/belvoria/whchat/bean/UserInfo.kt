/*
 * Immutable user profile record that groups counters with the nested CharmInfo, ExpInfo and
 * WealthInfo objects and display strings.
 */
package com.belvoria.whchat.bean

/**
 * Every property is non-null, so each must be supplied. medal and userTags are List<Any>, so
 * callers must cast their elements.
 */
data class UserInfo(
    val charm: Int,
    val charmInfo: CharmInfo,
    val diamonds: String,
    val exp: Int,
    val age: Int,
    val expInfo: ExpInfo,
    val fans: Int,
    val follow: Int,
    val head: String,
    val birth: String,
    val constellation: String,
    val uid: Int,
    val integral: String,
    val is_real_auth: Int,
    val jindou: String,
    val medal: List<Any>,
    val member_id: Int,
    val mobile: String,
    val nick_name: String,
    val person_sign: String,
    val wealth_background: String,
    val charm_background: String,
    val exp_background: String,
    val see: Int,
    val sex: Int,
    val today_see: Int,
    val userTags: List<Any>,
    val wealth: Int,
    val wealthInfo: WealthInfo,
    val is_follow:Int
)
