/*
 * Response wrapper extending BaseResponse whose data field is one RecommendData.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class RecommendListBean constructor(val data: RecommendData) : BaseResponse()
