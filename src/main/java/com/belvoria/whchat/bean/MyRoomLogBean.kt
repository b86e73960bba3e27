package com.belvoria.whchat.bean

import app.http.BaseResponse

/**
 * Extends BaseResponse and adds a single MyRoomLogData value as its data field.
 */
data class MyRoomLogBean(
    val data: MyRoomLogData
) : BaseResponse()
