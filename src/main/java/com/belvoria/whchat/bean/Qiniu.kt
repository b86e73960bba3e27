/*
 * Holds one token string, carried as the data of QiniuBean responses.
 */
package com.belvoria.whchat.bean

data class Qiniu constructor(
    val token: String
)
