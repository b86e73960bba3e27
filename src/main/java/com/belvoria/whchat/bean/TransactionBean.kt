/*
 * BaseResponse subclass whose data field holds one TransactionData page.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class TransactionBean(
    val `data`: TransactionData
) : BaseResponse()
