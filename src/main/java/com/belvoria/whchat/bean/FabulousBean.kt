/*
 * Wraps one Fabulous payload, under data, in a type extending BaseResponse.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class FabulousBean(
    val data: Fabulous,
):BaseResponse()
