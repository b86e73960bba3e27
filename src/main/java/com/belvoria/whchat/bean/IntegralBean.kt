/*
 * Adds an IntegralData payload under data to the shared BaseResponse type.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class IntegralBean(
    val data: IntegralData
) : BaseResponse()
