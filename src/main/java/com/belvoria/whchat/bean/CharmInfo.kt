/*
 * Holds a named entry with an icon, auth_config text and start/end integers.
 */
package com.belvoria.whchat.bean

data class CharmInfo(
    val auth_config: String,
    val end: Int,
    val icon: String,
    val name: String,
    val start: Int
)
