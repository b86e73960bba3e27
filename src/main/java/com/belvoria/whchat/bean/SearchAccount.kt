/*
 * Pairs one AccountBean with its list of BankBean entries, used as SearchAccountBean's data.
 */
package com.belvoria.whchat.bean

data class SearchAccount(val account: AccountBean, val bank: List<BankBean>)
