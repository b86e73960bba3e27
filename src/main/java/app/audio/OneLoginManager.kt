package app.audio

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import com.belvoria.whchat.bean.LoginBean
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.geetest.onelogin.OneLoginHelper
import com.geetest.onepassv2.listener.OnePassListener
import org.json.JSONObject

/**
 * One-click login with the carrier's number (carrier SDK: OneLoginHelper). A carrier token goes to
 * login/onelogin; the login is then stored and the launch screen restores the session from it (IM
 * login, then the main screen or the tag page). With no token, or when the server refuses it, the
 * SMS-code login page opens instead.
 */
class OneLoginManager private constructor() {

    /**
     * Asks the carrier for a login token. The answer comes on the main thread.
     */
    fun requestLoginToken() {
        val helper = OneLoginHelper.with()
        if (!helper.isInitialized) {
            helper.init(appContext ?: Utils.getApp(), APP_ID)
        }
        helper.requestToken(object : OnePassListener {
            override fun onTokenSuccess(result: JSONObject) {
                val token = result.optString("token")
                if (token.isEmpty()) {
                    openSmsLogin()
                } else {
                    loginWithToken(token)
                }
            }

            override fun onTokenFail(result: JSONObject) {
                openSmsLogin()
            }
        })
    }

    private fun loginWithToken(token: String) {
        BaseRequest.getInstance().loginWithJson(token, object : DefaultApiObserver<LoginBean>() {
            override fun handleSuccess(data: LoginBean) {
                super.handleSuccess(data)
                AppStorage.ACCESS.saveLoginInfo(data.data)
                startPage(LAUNCH_PAGE, Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }

            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                ToastUtils.showShort(data.message)
                openSmsLogin()
            }
        })
    }

    /** The phone + SMS-code login page, started in a cleared task from the application context. */
    private fun openSmsLogin() {
        startPage(LOGIN_PAGE, Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    private fun startPage(className: String, flags: Int) {
        val context = appContext ?: Utils.getApp()
        val intent = Intent()
        intent.component = ComponentName(context.packageName, className)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or flags)
        context.startActivity(intent)
    }

    /**
     * Ends a pending carrier request and closes the login page if it is open.
     */
    fun dismissLoginPage() {
        OneLoginHelper.with().dismissAuthActivity()
        for (activity in ActivityUtils.getActivityList()) {
            if (activity.javaClass.name == LOGIN_PAGE && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    companion object {
        const val LOGIN_PAGE = "com.belvoria.whchat.activities.mine.VerificationCodeLoginActivity"
        const val LAUNCH_PAGE = "com.belvoria.whchat.activities.AppActivity"
        const val APP_ID = "YOUR_ONELOGIN_APP_ID"

        @JvmField
        val INSTANCE = OneLoginManager()

        private var appContext: Context? = null

        fun init(app: Application) {
            appContext = app.applicationContext
            OneLoginHelper.with().init(app.applicationContext, APP_ID)
        }

        fun requestLoginToken() = INSTANCE.requestLoginToken()
    }
}
