/*
 * One page of Attention entries, plus the current page number and an Int end-of-data marker.
 */
package com.belvoria.whchat.bean

data class AttentionData(val isDataEnd: Int, val list: List<Attention>, val nowPage: Int) {

}
