/*
 * Reports the result of a collect request from the details screen: the server message is toasted
 * in either case, and on success the screen's cached dynamicInfo gets the returned is_collection
 * value.
 */
package com.belvoria.whchat.activities.dynamic

import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.bean.CollectionBean

import app.http.BaseResponse
import app.http.DefaultApiObserver

class CollectCallback(private val activity: DynamicDetailsActivity) :
    DefaultApiObserver<CollectionBean>() {
    override fun handleError(data: BaseResponse) {
        super.handleError(data)
        ToastUtils.showShort(data.message)
    }

    override fun handleSuccess(data: CollectionBean) {
        super.handleSuccess(data)
        val info = activity.dynamicInfo
        info?.collection = data.data.is_collection
        ToastUtils.showShort(data.message)
    }
}
