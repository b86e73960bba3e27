/*
 * Serializable account record; status, account and integral can change after construction, while
 * the other fields cannot.
 */
package com.belvoria.whchat.bean

import java.io.Serializable

data class BankBean(
    val account_type: Int,
    var status: Int,
    val account_field: String,
    var account: String,
    val account_name: String,
    var integral: String
) : Serializable
