/*
 * Extends BaseResponse and carries a CommentCommentBean as its data field.
 */
package com.belvoria.whchat.bean

import app.http.BaseResponse

data class CommentComment(
    val data: CommentCommentBean
): BaseResponse()
