/*
 * Response type whose one own field is the detail payload, plus whatever BaseResponse declares.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class DynamicDetailBean(
    val `data`: DynamicDetailData
) : BaseResponse()
