/*
 * Response wrapper pairing BaseResponse's inherited fields with a MyGiftData payload.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class MyGiftBean(
    val data: MyGiftData
): BaseResponse()
