package com.belvoria.whchat.bean

import app.http.BaseResponse

/**
 * The global config from login/getconfig under data; the status fields come from BaseResponse.
 */
data class ConfigBean(
    val data: Config
) : BaseResponse()
