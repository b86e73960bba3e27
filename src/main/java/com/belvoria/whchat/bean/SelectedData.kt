/*
 * One page of Selected items, with the page number and an Int end-of-data flag.
 */
package com.belvoria.whchat.bean

data class SelectedData(
    val isDataEnd: Int,
    val list: List<Selected>,
    val nowPage: Int
)
