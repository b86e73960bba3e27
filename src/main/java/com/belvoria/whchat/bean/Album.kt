/*
 * Immutable record of an album entry with four String fields: source, info, link and a separate
 * thumbnail source.
 */
package com.belvoria.whchat.bean

data class Album(val src: String, val info: String, val url: String, val thumb_src: String) {
}
