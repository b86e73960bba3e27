/*
 * Extends BaseResponse with one LiveVisitedList payload, read through the data property.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class LiveVisitedBean(
    val data: LiveVisitedList
) : BaseResponse()
