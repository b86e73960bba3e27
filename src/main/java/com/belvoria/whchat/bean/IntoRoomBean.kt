/*
 * Puts an IntoRoom under data, on top of the BaseResponse fields.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class IntoRoomBean(
    val data: IntoRoom
) : BaseResponse()
