/*
 * One page of entries: the nowPage number, the isDataEnd Int flag, and a list of BBean.
 */
package com.belvoria.whchat.bean

data class BlackList(
    val isDataEnd: Int,
    val nowPage: Int,
    val list: List<BBean>
)
