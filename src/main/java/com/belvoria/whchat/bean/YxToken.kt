/*
 * Wraps a single token string, read from the yx_token field.
 */
package com.belvoria.whchat.bean

data class YxToken(
        val yx_token: String
)
