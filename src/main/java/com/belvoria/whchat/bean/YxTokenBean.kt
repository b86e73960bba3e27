/*
 * Response type pairing the fields inherited from BaseResponse with a YxToken carried in data.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class YxTokenBean(
        val data: YxToken
) : BaseResponse()
