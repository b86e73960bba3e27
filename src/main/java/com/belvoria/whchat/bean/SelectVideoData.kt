/*
 * One page of SelectVideo items plus its SelectVideoTag list, with Int nowPage and isDataEnd.
 */
package com.belvoria.whchat.bean

data class SelectVideoData(val isDataEnd: Int,
                           val list: List<SelectVideo>,
                           val nowPage: Int,
                           val tags: List<SelectVideoTag>)
