/*
 * Extends BaseResponse with one LiveWealthData payload, read through the data property.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class LiveWealthBean(
    val data: LiveWealthData
) : BaseResponse()
