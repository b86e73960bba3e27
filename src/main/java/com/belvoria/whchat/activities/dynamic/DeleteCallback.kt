/*
 * Handles the result of the menu's first action on the details screen: success closes that screen,
 * and the server message is toasted on success or failure.
 */
package com.belvoria.whchat.activities.dynamic

import com.blankj.utilcode.util.ToastUtils

import app.http.BaseResponse
import app.http.DefaultApiObserver

class DeleteCallback(private val activity: DynamicDetailsActivity) :
    DefaultApiObserver<BaseResponse>() {
    override fun handleError(data: BaseResponse) {
        super.handleError(data)
        ToastUtils.showShort(data.message)
    }

    override fun handleSuccess(data: BaseResponse) {
        super.handleSuccess(data)
        activity.finish()
        ToastUtils.showShort(data.message)
    }
}
