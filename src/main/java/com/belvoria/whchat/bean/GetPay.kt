/*
 * Wraps one RechargeData payload in a response type extending BaseResponse.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class GetPay(
    val `data`: RechargeData
):BaseResponse()
