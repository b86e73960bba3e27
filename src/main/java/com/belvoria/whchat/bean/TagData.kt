/*
 * Groups a mutable CateBean list, editable in place, with a read-only Sex list.
 */
package com.belvoria.whchat.bean

data class TagData(
    val list: MutableList<CateBean>,
    val sexs: List<Sex>
)
