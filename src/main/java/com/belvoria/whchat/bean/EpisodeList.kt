/*
 * Describes one episode; only isSelected is mutable, so selection can change in place.
 */
package com.belvoria.whchat.bean

data class EpisodeList(
    val duration: String,
    var isSelected: Boolean,
    val horizontal_img: String,
    val id: Int,
    val order: Int,
    val title: String,
    val desc: String,
    val video_id: Int
)
