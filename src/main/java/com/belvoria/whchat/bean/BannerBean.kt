/*
 * Read-only pair of strings: the carousel image URL and its jump URL.
 */
package com.belvoria.whchat.bean

data class BannerBean(
    val img_url: String,//轮播图URL
    val skip_url: String,//跳转的URL
)
