/*
 * Groups the comment, post info and fabulous data of one detail result.
 */
package com.belvoria.whchat.bean

data class DynamicDetailData(
    val comment: Comment,
    val dynamicInfo: DynamicInfo,
    val fabulous: DetailsFabulous
)
