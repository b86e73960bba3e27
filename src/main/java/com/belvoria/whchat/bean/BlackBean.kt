/*
 * Extends BaseResponse with a single read-only Black payload named data.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class BlackBean(
    val data: Black
) : BaseResponse()
