/*
 * Holds one read-only account name, carried as the data of BindBean.
 */
package com.belvoria.whchat.bean

data class Bind(
    val account: String//名称
)
