package app.audio

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/**
 * One-click login with the carrier's number. The carrier SDK here is a stand-in that never hands
 * out a number token, so a login request always falls back to the SMS-code login page.
 */
class OneLoginManager private constructor() {

    /**
     * Asks for a login: the carrier page when the carrier gives a token, else the SMS-code login
     * page, started as a new task from the application context.
     */
    fun requestLoginToken() {
        val context = appContext ?: Utils.getApp()
        val intent = Intent()
        intent.component = ComponentName(context.packageName, LOGIN_PAGE)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Closes the login page if it is open.
     */
    fun dismissLoginPage() {
        for (activity in ActivityUtils.getActivityList()) {
            if (activity.javaClass.name == LOGIN_PAGE && !activity.isFinishing) {
                activity.finish()
            }
        }
    }

    companion object {
        const val LOGIN_PAGE = "com.belvoria.whchat.activities.mine.VerificationCodeLoginActivity"

        @JvmField
        val INSTANCE = OneLoginManager()

        private var appContext: Context? = null

        fun init(app: Application) {
            appContext = app.applicationContext
        }

        fun requestLoginToken() = INSTANCE.requestLoginToken()
    }
}
