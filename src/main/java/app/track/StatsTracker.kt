package app.track

import app.client.core.wechat.WeChatHelper

/**
 * Starts a WeChat authorization under the given state. Any state other than the login one
 * ("wechat_to_whcat") comes back to WXEntryActivity as a bind of the signed-in account.
 */
object StatsTracker {

    fun track(state: String) {
        WeChatHelper.INSTANCE.sendAuth(state)
    }
}
