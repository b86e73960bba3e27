/*
 * Extends BaseResponse with a data field carrying the Payment payload.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class PaymentBean(
    val data: Payment
): BaseResponse()
