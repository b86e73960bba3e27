/*
 * Bundles two read-only Int values, jindou and diamonsd, with the string yx_room_id.
 */
package com.belvoria.whchat.bean

data class Jin(
    val jindou: Int,
    val diamonsd: Int,
    val yx_room_id: String
)
