/*
 * BaseResponse subclass whose data field carries a single SetYouth value.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class SetYouthBean(
    val `data`: SetYouth
) : BaseResponse()
