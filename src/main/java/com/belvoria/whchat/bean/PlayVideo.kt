/*
 * Pairs a playback URL with the name of its video episode.
 */
package com.belvoria.whchat.bean

data class PlayVideo(
    val play_url: String,
    val video_episode_name: String
)
