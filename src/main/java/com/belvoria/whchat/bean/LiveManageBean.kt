/*
 * Extends BaseResponse with one LiveManageData payload, read through the data property.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class LiveManageBean(
    val data: LiveManageData
) : BaseResponse()
