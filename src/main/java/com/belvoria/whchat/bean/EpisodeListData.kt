/*
 * Holds a list of EpisodeList items alongside two Int values, isDataEnd and nowPage.
 */
package com.belvoria.whchat.bean

data class EpisodeListData(
    val isDataEnd: Int,
    val list: List<EpisodeList>,
    val nowPage: Int
)
