/*
 * Handles the server reply to a points exchange started from PointsWithdrawalActivity. On either
 * outcome it hides the activity's loading indicator and toasts the server message, and on success
 * it also returns the account and closes the screen.
 */
package com.belvoria.whchat.activities.mine

import android.content.Intent
import app.http.BaseResponse
import app.http.DefaultApiObserver
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.bean.BindBean

class BindResultCallback(private val activity:PointsWithdrawalActivity) : DefaultApiObserver<BindBean>() {

    override fun handleError(data: BaseResponse) {
        super.handleError(data)
        activity.dismissLoading()
        ToastUtils.showShort(data.message)
    }

    override fun handleSuccess(data: BindBean) {
        super.handleSuccess(data)
        activity.dismissLoading()
        ToastUtils.showShort(data.message)
        // Result code 203 with the "data" extra gives the bound account to whoever started this
        // activity for a result.
        activity.setResult(203, Intent().apply { putExtra("data", data.data.account) })
        activity.finish()
    }
}
