/*
 * Immutable value pairing an integer id with a display name string.
 */
package com.belvoria.whchat.bean

data class SelectVideoTag(
    val id: Int,
    val name: String
)
