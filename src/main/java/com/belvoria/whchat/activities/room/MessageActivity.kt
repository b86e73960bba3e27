/*
 * Opens a one-to-one chat from a notification: if the push content extra is present, it reads a
 * sessionId and starts a P2P session with that account, then always finishes itself, leaving
 * nothing on screen.
 */
package com.belvoria.whchat.activities.room

import com.netease.nim.uikit.api.NimUIKit
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import org.json.JSONArray
import org.json.JSONObject

class MessageActivity : BaseV2Activity() {
    override fun init() {
        super.init()
        val intent = intent
        if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT")) {
            val pushContent =
                intent.getStringExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT")
            // The extra must be a JSON array whose first element is an object with a sessionId;
            // only that first element is read, and a malformed string throws here.
            val jsonObject = JSONArray(pushContent).get(0) as JSONObject
            val account: String = jsonObject.getString("sessionId")
            NimUIKit.startP2PSession(this, account)
        }
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.null_activity
    }
}
