/*
 * Holds one mutable page of ChildComment items plus nowPage and isDataEnd integers.
 */
package com.belvoria.whchat.bean

data class Comment(
    val isDataEnd: Int,
    val list: MutableList<ChildComment>,
    val nowPage: Int
)
