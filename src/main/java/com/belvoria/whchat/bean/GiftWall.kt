/*
 * Holds a gift's icon and name Strings with an Int count named all.
 */
package com.belvoria.whchat.bean

data class GiftWall(
    val gift_icon: String,
    val gift_name: String,
    val all: Int
)
