/*
 * Pairs two read-only Int values, is_fabulous and fabulous_num, as one data class.
 */
package com.belvoria.whchat.bean

data class Fabulous(
    val is_fabulous: Int,
    val fabulous_num: Int,
)
