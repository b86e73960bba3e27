/*
 * One recharge option; isSelected alone is var, so only it can change.
 */
package com.belvoria.whchat.bean

data class Recharge constructor(
    var isSelected: Boolean,
    val diamonds: Int,
    val id: Int,
    val rmb: Int
)
