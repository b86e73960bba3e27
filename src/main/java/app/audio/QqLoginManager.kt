/*
 * Every Tencent call builds its client from the application context, so callers pass only an
 * Activity or Context. Sign-in needs two steps: qqLogin starts it, and the activity's
 * onActivityResult has to hand the result on through onQqActivityResult so it reaches the
 * listener. bindQqAccount sends the resulting openId and access token to the backend. Both share
 * methods report through one shared listener that shows a toast.
 */
package app.audio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.share.bean.Footer
import com.blankj.utilcode.util.ToastUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.greenrobot.eventbus.EventBus

/**
 * QQ sign-in for binding (member/bindqq) and QQ / Qzone shares.
 */
object QqLoginManager {
    const val APP_ID = "YOUR_QQ_APP_ID"
    const val SCOPE = "get_simple_userinfo,add_topic"

    /**
     * A new Tencent.createInstance call is made on each use, always with the application context
     * rather than the passed Activity.
     */
    private fun tencent(context: Context): Tencent = Tencent.createInstance(APP_ID, context.applicationContext)

    fun isSupported(context: Context): Boolean = tencent(context).isQQInstalled(context)

    /** Signs in with QQ; the answer goes to the listener. */
    fun qqLogin(activity: Activity, listener: IUiListener) {
        tencent(activity).login(activity, SCOPE, listener)
    }

    /** Binds the signed-in account to the QQ account; Footer refreshes the bind screen. */
    fun bindQqAccount(openId: String, accessToken: String) {
        BaseRequest.getInstance().bindQQ(openId, accessToken, object : DefaultApiObserver<BaseResponse>() {
            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                ToastUtils.showShort(data.message)
                // Only success posts Footer; both outcomes show the server's message.
                EventBus.getDefault().post(Footer())
            }

            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                ToastUtils.showShort(data.message)
            }
        })
    }

    /**
     * Passes the activity result on to the listener, so it has to be called from the activity that
     * started qqLogin.
     */
    fun onQqActivityResult(requestCode: Int, resultCode: Int, data: Intent?, listener: IUiListener) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener)
    }

    fun shareToQq(activity: Activity?, params: Bundle) {
        // With a null activity nothing is shared and no toast appears.
        activity ?: return
        tencent(activity).shareToQQ(activity, params, shareListener)
    }

    fun shareToQzone(activity: Activity?, params: Bundle) {
        activity ?: return
        tencent(activity).shareToQzone(activity, params, shareListener)
    }

    /**
     * Shared by QQ and Qzone shares; warnings are ignored.
     */
    private val shareListener = object : IUiListener {
        override fun onComplete(response: Any?) {
            ToastUtils.showShort("分享成功")
        }

        override fun onError(error: UiError?) {
            ToastUtils.showShort("分享失败")
        }

        override fun onWarning(code: Int) {}

        override fun onCancel() {
            ToastUtils.showShort("分享取消")
        }
    }
}
