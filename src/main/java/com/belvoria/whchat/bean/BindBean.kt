/*
 * Extends BaseResponse with a single read-only Bind payload named data.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class BindBean(
    val data: Bind
): BaseResponse()
