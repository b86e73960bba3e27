/*
 * Carries a Jin payload under data as a subtype of BaseResponse.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class JinDou(
    val data: Jin
) : BaseResponse()
