/*
 * Extends BaseResponse and carries one SelectVideoData page as its data payload.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class SelectVideoListBean(val data: SelectVideoData) : BaseResponse()
