/*
 * Carries one prepayid String, the only field this data class exposes for the AliPay path.
 */
package com.belvoria.whchat.bean

data class AliPay(val prepayid: String) {
}
