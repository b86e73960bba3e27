/*
 * Immutable pairing of an integer id with a sex label string.
 */
package com.belvoria.whchat.bean

data class Sex(
    val id: Int,
    val sex: String
)
