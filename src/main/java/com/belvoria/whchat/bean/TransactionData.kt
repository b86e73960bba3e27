/*
 * One page of Transaction rows plus the current page number and an Int end-of-data flag.
 */
package com.belvoria.whchat.bean

data class TransactionData(
    val isDataEnd: Int,
    val list: List<Transaction>,
    val nowPage: Int
)
