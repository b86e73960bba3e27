/*
 * Pairs one WxPay value with one AliPay value as a unit.
 */
package com.belvoria.whchat.bean

data class Payment(
    val WxPay: WxPay,
    val AliPay: AliPay
)
