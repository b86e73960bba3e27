/*
 * Immutable holder for payment request fields: app, partner and prepay IDs, nonce, signature and
 * timestamp.
 */
package com.belvoria.whchat.bean

data class WxPay(
    val appid: String,
    val noncestr: String,
    val `package`: String,
    val partnerid: String,
    val prepayid: String,
    val sign: String,
    val timestamp: Int
)
