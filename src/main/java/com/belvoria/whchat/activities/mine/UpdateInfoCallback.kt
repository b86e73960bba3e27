/*
 * Finishes every profile save. On error it hides the loading indicator and toasts the server
 * message. On success it updates the stored birthday, hides loading, runs the caller's listener,
 * stores the returned login data and posts an empty UserBean on the event bus.
 */
package com.belvoria.whchat.activities.mine

import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.bean.LoginBean
import com.belvoria.whchat.bean.UserBean
import app.http.DefaultApiObserver
import app.http.BaseResponse
import app.audio.UserStore
import app.ui.callback.SuccessCallback
import com.blankj.utilcode.util.TimeUtils
import org.greenrobot.eventbus.EventBus

class UpdateInfoCallback(
    private val birth: Long,
    private val activity: PersonalInformationActivity,
    private val success: SuccessCallback
) : DefaultApiObserver<LoginBean>() {
    override fun handleError(data: BaseResponse) {
        super.handleError(data)
        activity.dismissLoading()
        ToastUtils.showShort(data.message)
    }

    override fun handleSuccess(data: LoginBean) {
        super.handleSuccess(data)
        // Non-birthday saves pass the default 0, so only a birthday save moves the calendar that
        // the picker opens on.
        if (birth != 0L) {
            activity.birthdayCalendar.time = TimeUtils.millis2Date(birth)
        }
        activity.dismissLoading()
        val info = data.data
        success.onSuccess()
        UserStore.saveLoginInfo(info)
        EventBus.getDefault().post(UserBean())
        ToastUtils.showShort(data.message)
    }
}
