/*
 * Immutable holder for update details: integer flags is_shop and is_force, a url and update_info
 * text.
 */
package com.belvoria.whchat.bean

data class UpdateInfo(
    val is_shop: Int,
    val is_force: Int,
    val url: String,
    val update_info: String
)
