/*
 * One item of SelectVideoData's list, with an Int category and video_id, plus text fields and
 * separate vertical and horizontal image strings.
 */
package com.belvoria.whchat.bean

data class SelectVideo(val category: Int,
                       val data: String,
                       val name: String,
                       val desc: String,
                       val vertical_img: String,
                       val horizontal_img: String,
                       val video_id: Int)
