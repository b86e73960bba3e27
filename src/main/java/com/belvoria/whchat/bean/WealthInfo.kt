/*
 * Immutable wealth record that holds a name, an icon and start and end integers.
 */
package com.belvoria.whchat.bean

data class WealthInfo(
    val auth_config: String,
    val end: Int,
    val icon: String,
    val name: String,
    val start: Int
)
