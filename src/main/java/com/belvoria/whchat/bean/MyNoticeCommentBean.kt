package com.belvoria.whchat.bean

import app.http.BaseResponse

/**
 * Extends BaseResponse and adds one MyNoticeCommentData page as its data field.
 */
data class MyNoticeCommentBean(
    val data: MyNoticeCommentData
) : BaseResponse()
