/*
 * Wraps one Gift payload, under data, in a type extending BaseResponse.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class GiftListBean(
    val data: Gift
):BaseResponse()
