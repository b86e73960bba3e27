/*
 * Response wrapper extending BaseResponse whose data field holds one PlayVideo.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class PlayVideoBean constructor(val data: PlayVideo) : BaseResponse()
