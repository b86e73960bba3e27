/*
 * Response wrapper pairing BaseResponse's inherited fields with a MineBean payload.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class MyBean(
    val data: MineBean
): BaseResponse()
