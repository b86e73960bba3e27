package com.belvoria.whchat.bean

import app.http.BaseResponse

/**
 * 房间麦位用户 bean
 */
data class RoomUserListBean(
    val data: RoomUserList
): BaseResponse()
