/*
 * Holds one post's fields and extends BaseMultiItemEntity, so it can sit in multi-type item lists;
 * collection and duration are var, so they can change after construction.
 */
package com.belvoria.whchat.bean

data class DynamicInfo(
    val add_time: Int,
    val add_time_text: String,
    val age: Int,
    val album: List<Album>,
    val audio: String,
    var collection: Int,
    val comment: Int,
    val content: String,
    val fabulous: Int,
    val first_frame: String,
    val forward: Int,
    val head: String,
    val id: Int,
    val is_fabulous: Int,
    val is_follow: Int,
    val is_keep: Int,
    val nick_name: String,
    val region: String,
    val see: Int,
    val sex: Int,
    val so: Int,
    val top: Int,
    val uid: Int,
    val video: String,
    var duration: String
):BaseMultiItemEntity()
