/*
 * Immutable user entry with id, image, name and num that can be used wherever a
 * BaseMultiItemEntity is expected.
 */
package com.belvoria.whchat.bean

data class User(
    val id: Int,
    val image: String,
    val name: String,
    val num: Int
) : BaseMultiItemEntity()
