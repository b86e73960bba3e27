/*
 * Response wrapper extending BaseResponse whose data field is one Qiniu.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class QiniuBean constructor(val data: Qiniu) : BaseResponse()
