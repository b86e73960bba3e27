/*
 * Groups a named, typed category with its list of Ordinary entries.
 */
package com.belvoria.whchat.bean

data class OrdinaryGift(
    val list: List<Ordinary>,
    val name: String,
    val type: Int
)
