/*
 * Response type extending BaseResponse whose data field holds one TransactionV2Data page.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class TransactionV2Bean(
    val `data`: TransactionV2Data
) : BaseResponse()
