/*
 * Wraps one TagData payload in a response type extending BaseResponse.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class GetRegTag(
    val `data`: TagData
):BaseResponse()
