/*
 * Pairs an Int id with a nick_name String; both are var, so either can be reassigned.
 */
package com.belvoria.whchat.bean

data class InfoOwner(
    var id: Int,
    var nick_name: String
)
