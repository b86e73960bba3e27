/*
 * Holds one is_collection integer, which CollectionBean uses as its data payload.
 */
package com.belvoria.whchat.bean

data class Collection(
    val is_collection: Int
)
