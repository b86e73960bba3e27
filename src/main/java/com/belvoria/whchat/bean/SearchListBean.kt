/*
 * Extends BaseResponse and carries one SearchLisData page of room and user results.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class SearchListBean(val data: SearchLisData) : BaseResponse()
