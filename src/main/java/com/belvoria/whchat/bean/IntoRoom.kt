/*
 * Gathers room details and media fields such as streamid and video_url, plus nested user records.
 */
package com.belvoria.whchat.bean

/**
 * Only is_collect and notices are var; infoowner and video_power_user share the InfoOwner type.
 */
data class IntoRoom(
    val room_id: Int,
    val room_type: Int,
    var is_collect: Int,
    val room_name: String,
    val video_episode_name: String,
    val streamid: String,
    val video_url: String,
    val room_head: String,
    val room_theme: String,
    val yx_room_id: String,
    val infouser: InfoUser,
    val infoowner: InfoOwner,
    val video_power_user: InfoOwner,
    var notices: List<NoticesBean>
)
