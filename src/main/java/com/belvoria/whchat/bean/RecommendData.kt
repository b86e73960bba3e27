/*
 * Bundles Drafts, a Recommend list, and the integer fields isDataEnd and nowPage.
 */
package com.belvoria.whchat.bean

data class RecommendData constructor(
    val drafts: Drafts,
    val isDataEnd: Int,
    val list: List<Recommend>,
    val nowPage: Int
)
