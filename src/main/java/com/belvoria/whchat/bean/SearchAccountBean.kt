/*
 * Extends BaseResponse so the response's payload is a single SearchAccount value in data.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class SearchAccountBean(val data: SearchAccount) : BaseResponse()
