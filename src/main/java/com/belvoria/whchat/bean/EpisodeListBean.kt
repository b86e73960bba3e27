/*
 * Wraps one EpisodeListData payload in a response type extending BaseResponse.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class EpisodeListBean(
    val `data`: EpisodeListData,
): BaseResponse()
