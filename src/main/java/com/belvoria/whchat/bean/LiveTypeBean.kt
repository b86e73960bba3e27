/*
 * Extends BaseResponse with one LiveType payload, read through the data property.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class LiveTypeBean(
    val data: LiveType
) : BaseResponse()
