/*
 * Extends BaseResponse, adding one Baserealnameauth payload whose data reference can be
 * reassigned.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class BaserealnameauthBean(var data: Baserealnameauth):BaseResponse()
