/*
 * Extends BaseResponse with a single read-only BindQQAndWX payload named data.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class BindQQAndWXBean(
    val data: BindQQAndWX
): BaseResponse()
