/*
 * Holds an OrdinaryGift and three Ints; jindou and diamonds are var, so callers can change them in
 * place.
 */
package com.belvoria.whchat.bean

data class Gift(
    val gift_1 : OrdinaryGift,
    var jindou: Int,
    var diamonds: Int,
    val integral : Int
)
