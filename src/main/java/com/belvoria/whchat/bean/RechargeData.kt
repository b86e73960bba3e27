/*
 * Pairs integer account and integral values with a list of Recharge entries.
 */
package com.belvoria.whchat.bean

data class RechargeData constructor(
    val account: Int,
    val integral: Int,
    val recharge: List<Recharge>
)
