/*
 * Groups five read-only values: the Strings auth_config, icon and name, plus Int start and end.
 */
package com.belvoria.whchat.bean

data class ExpInfo(
    val auth_config: String,
    val end: Int,
    val icon: String,
    val name: String,
    val start: Int
)
