/*
 * BaseResponse subclass that carries one SelectedData page in its data field.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class SelectedListBean(
    val `data`: SelectedData
) : BaseResponse()
