package com.belvoria.whchat.bean

/**
 * 评论实体类
 */
data class Commonlist(val add_time: String, val age: Int, val add_time_text: String,
                      val content: String, val fabulous: Int, val head: String, val id: Int,
                      val img: String, val is_fabulous: Int, val nick_name: String, val sex: Int,
                      val tohead: String, val tonick_name: String, val tosex: Int, val touid: Int,
                      val uid: Int) : BaseExpandNodeChatEntity()
