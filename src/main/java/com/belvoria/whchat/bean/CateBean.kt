/*
 * Holds a category's name and id, plus a mutable selection flag.
 */
package com.belvoria.whchat.bean

data class CateBean(
    val cate_name: String,
    val id: Int,
    var isSelected: Boolean
)
