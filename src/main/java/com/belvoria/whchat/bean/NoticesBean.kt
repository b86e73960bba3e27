/*
 * Wraps the text content of a single notice as an immutable value.
 */
package com.belvoria.whchat.bean

data class NoticesBean (
    val content:String
)
