/*
 * Response type extending BaseResponse whose data field holds a single UserInRoom record.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class UserInRoomBean(
    val `data`: UserInRoom
) : BaseResponse()
