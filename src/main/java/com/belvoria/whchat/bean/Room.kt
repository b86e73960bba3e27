/*
 * Flat record of room and user profile fields, every one an immutable val.
 */
package com.belvoria.whchat.bean

/**
 * Extends BaseMultiItemEntity, so a Room can be passed wherever that base type is accepted.
 */
data class Room constructor(
    val age: Int,
    val frame: String,
    val head: String,
    val id: Int,
    val uid: Int,
    val room_number: Int,
    val sex: Int,
    val title: String,
    val film_type: String,
    val last_time_text: String,
    val type: Int,
    val online: Int,
    val nick_name: String,
    val constellation: String,
    val content: String,
    val person_sign: String
) : BaseMultiItemEntity()
