package com.belvoria.whchat.bean

/**
 * num is a String while id and type are Ints, so parse num before doing arithmetic with it.
 */
data class Cate(
    val id: Int,       //分类ID
    val title: String, //分类名称
    val num: String,
    val type: Int,    //类型
    val url: String,  //要跳转的链接

    val bg_big: String,//背景大图
    val bg_small: String//背景小图

)
