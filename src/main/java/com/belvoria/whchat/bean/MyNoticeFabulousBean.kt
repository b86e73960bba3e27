package com.belvoria.whchat.bean

import app.http.BaseResponse

/**
 * Extends BaseResponse and adds one MyNoticeFabulousData page as its data field.
 */
data class MyNoticeFabulousBean(
    val data: MyNoticeFabulousData
) : BaseResponse()
