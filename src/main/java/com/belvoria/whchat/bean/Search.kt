package com.belvoria.whchat.bean

/**
 * 搜索结果
 */
data class Search(
    var code:Int = 0,

):BaseMultiItemEntity()
