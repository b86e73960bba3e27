/*
 * Extends BaseResponse and adds a list of VideoPlay entries as data.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class VideoPlayListBean(
    val data: List<VideoPlay>
):BaseResponse()
