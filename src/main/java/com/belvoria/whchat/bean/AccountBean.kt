/*
 * Immutable holder of three account values, all typed String, so any arithmetic on them must parse
 * them first.
 */
package com.belvoria.whchat.bean

data class AccountBean(
    val jindou: String,
    val diamonds: String,
    val integral: String
) {
}
