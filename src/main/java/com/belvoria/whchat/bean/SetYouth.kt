/*
 * Single-field value holding the youth_model integer carried inside SetYouthBean.
 */
package com.belvoria.whchat.bean

data class SetYouth(
    val youth_model: Int
)
