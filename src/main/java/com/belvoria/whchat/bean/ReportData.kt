/*
 * Report option whose isSelected is mutable, unlike its fixed id and title.
 */
package com.belvoria.whchat.bean

data class ReportData constructor(
    val id: Int,
    val title: String,
    var isSelected: Boolean
)
