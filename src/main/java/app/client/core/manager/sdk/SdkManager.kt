package app.client.core.manager.sdk

import android.app.Application
import app.audio.OneLoginManager
import cn.jpush.android.api.JPushInterface

/**
 * SDK set-up from the launch screen: push debug output and the carrier one-click login.
 */
class SdkManager {

    companion object {
        fun init(app: Application, debug: Boolean) {
            JPushInterface.setDebugMode(debug)
            OneLoginManager.init(app)
        }
    }
}
