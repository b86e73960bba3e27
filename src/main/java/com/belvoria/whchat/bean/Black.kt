/*
 * Wraps a single Int flag, is_black, carried as the data of BlackBean.
 */
package com.belvoria.whchat.bean

data class Black(
    val is_black: Int
)
