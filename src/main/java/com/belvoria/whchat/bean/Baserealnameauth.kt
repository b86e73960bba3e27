/*
 * Serializable, read-only record of a real name, an ID card number and a URL.
 */
package com.belvoria.whchat.bean

import java.io.Serializable

data class Baserealnameauth(val real_name: String, val id_card: String, val url: String) :
    Serializable
