/*
 * Response wrapper extending BaseResponse whose data field is a ReportData list.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class ReportBean constructor(val data: List<ReportData>) : BaseResponse()
