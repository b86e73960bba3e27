/*
 * Holds one page of SeekUser entries, with nowPage and isDataEnd kept as Ints.
 */
package com.belvoria.whchat.bean

data class SeekUserData(val isDataEnd: Int, val list: List<SeekUser>, val nowPage: Int)
