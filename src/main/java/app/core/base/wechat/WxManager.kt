package app.core.base.wechat

import app.audio.AppStorage
import app.audio.ChatRoomManager
import app.audio.ConfigLoader
import app.chat.room.ActivityRouter
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.share.bean.Banner2
import app.share.model.Position
import com.belvoria.whchat.MainApplication
import com.belvoria.whchat.bean.LoginBean
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * Holds the WeChat API and turns the codes WXEntryActivity receives into a login (login/wx_login)
 * or a bind (member/bindwx). Position(1) / Position(0) show and hide the login screen's loading.
 */
object WxManager {
    const val APP_ID = "YOUR_WX_APP_ID"

    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(Utils.getApp(), APP_ID, false).also { it.registerApp(APP_ID) }
    }

    /** Logs in with the code of a "wechat_to_whcat" authorization. */
    fun loginWithCode(code: String) {
        EventBus.getDefault().post(Position(1))
        BaseRequest.getInstance().loginByAuthCode(code, object : DefaultApiObserver<LoginBean>() {
            override fun handleSuccess(data: LoginBean) {
                super.handleSuccess(data)
                AppStorage.ACCESS.saveLoginInfo(data.data)
                // As with QQ: an account without a number binds one first.
                if (data.data.mobile.isEmpty()) {
                    ActivityRouter.openBindPhone()
                } else {
                    ChatRoomManager.INSTANCE.login(data.data.uid, data.data.yx_token)
                    ActivityRouter.openMain(MainApplication.getApplication())
                    ActivityUtils.finishAllActivities(false)
                }
                ConfigLoader.instance.fetchConfig(null)
                EventBus.getDefault().post(Position(0))
            }

            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                ToastUtils.showShort(data.message)
                EventBus.getDefault().post(Position(0))
            }
        })
    }

    /** Binds the signed-in account to the WeChat account of the code; Banner2 refreshes the screen. */
    fun bindWithCode(code: String) {
        BaseRequest.getInstance().checkCode(code, object : DefaultApiObserver<BaseResponse>() {
            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                ToastUtils.showShort(data.message)
                EventBus.getDefault().post(Banner2())
            }

            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                ToastUtils.showShort(data.message)
            }
        })
    }
}
