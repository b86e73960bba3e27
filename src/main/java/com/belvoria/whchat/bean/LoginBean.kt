/*
 * Login response carrying a LoginInfo payload alongside BaseResponse's inherited fields.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class LoginBean(
    val data: LoginInfo
): BaseResponse()
