/*
 * One page of Integral entries, alongside the Int isDataEnd and nowPage values.
 */
package com.belvoria.whchat.bean

data class IntegralData(
    val isDataEnd: Int,
    val list: List<Integral>,
    val nowPage: Int
)
