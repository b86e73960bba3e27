/*
 * Describes one comment with its author and to-user fields, content, image, time values and
 * fabulous counts, and nests a commentlist of Commonlist entries.
 */
package com.belvoria.whchat.bean

/**
 * This is the only bean here that extends BaseExpandNodeChatEntity.
 */
data class ChildComment(
    val add_time: Int,
    val age: Int,
    val add_time_text: String,
    val be_left_over: Int,
    val content: String,
    val fabulous: Int,
    val head: String,
    val id: Int,
    val img: String,
    val is_fabulous: Int,
    val nick_name: String,
    val sex: Int,
    val tohead: String,
    val tonick_name: String,
    val tosex: Int,
    val touid: Int,
    val uid: Int,
    val commentlist: List<Commonlist>
):BaseExpandNodeChatEntity()
