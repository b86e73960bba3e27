/*
 * Pairs a play URL string with an episode name string.
 */
package com.belvoria.whchat.bean

data class PlayVideoV2 constructor(
    val play_url: String,
    val video_episode_name: String
)
