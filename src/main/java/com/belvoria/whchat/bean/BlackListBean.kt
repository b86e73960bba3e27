/*
 * Extends BaseResponse with a single read-only BlackList page named data.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class BlackListBean(
    val data: BlackList
) : BaseResponse()
