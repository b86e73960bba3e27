/*
 * Holds one gift entry with icon, quota, scheme and animation fields; isSelected is the only
 * mutable field and, being a constructor property, changes equals and hashCode when toggled.
 */
package com.belvoria.whchat.bean

data class Ordinary(
    val animation_time: String,
    val animation_type: String,
    val icon: String,
    val id: Int,
    val name: String,
    val quota: String,
    val quota_type: Int,
    val scheme: String,
    val scheme_detail: List<SchemeDetail>,
    val type: String,
    var isSelected: Boolean // 标记是否被选中
)
