/*
 * Holds one page of TransactionV2 records, with its page number and an integer isDataEnd flag.
 */
package com.belvoria.whchat.bean

data class TransactionV2Data(
    val isDataEnd: Int,
    val list: List<TransactionV2>,
    val nowPage: Int
)
