/*
 * Holds a single Commonlist entry together with an integer comment value.
 */
package com.belvoria.whchat.bean

data class CommentCommentBean(
    val commentlist: Commonlist,
    val comment: Int
)
