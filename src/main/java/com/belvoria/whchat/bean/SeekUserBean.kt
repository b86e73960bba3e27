/*
 * Extends BaseResponse and carries one SeekUserData page as its data payload.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class SeekUserBean(val data: SeekUserData) : BaseResponse()
