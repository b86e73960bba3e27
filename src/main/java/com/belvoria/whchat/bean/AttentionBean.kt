/*
 * Pairs an AttentionData payload with BaseResponse, so one page of follows fits wherever that base
 * type is expected.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class AttentionBean(val data: AttentionData): BaseResponse() {

}
