/*
 * Immutable record for one video entry. duration is held as text, not as a number.
 */
package com.belvoria.whchat.bean

data class VideoPlay(
    val desc: String,
    val duration: String,
    val id: Int,
    val name: String,
    val status: Int,
    val title: String,
    val vertical_img: String,
    val horizontal_img: String
)
