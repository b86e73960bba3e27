/*
 * Shows the logged-in user's phone number, runs a 60-second countdown on the code button, and
 * passes the entered code to the certification info screen. The code button's tag works as a lock:
 * a tap while it is null starts the countdown and the request and sets the tag, and onFinish
 * clears it again. The timer is cancelled in onDestroy so its callbacks stop once the activity is
 * gone.
 */
package com.belvoria.whchat.activities.main

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.audio.UserStore
import app.chat.room.ActivityRouter
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.R as NimR
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import androidx.core.content.ContextCompat

class SafetyVerificationActivity : BaseV2Activity() {

    /**
     * Runs 60000 ms in 1000 ms steps. onTick shows the whole seconds left: with 42300 ms remaining
     * the label reads 获取42, because integer division drops the fraction.
     */
    private val countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onFinish() {
            // A null tag lets the click handler below start a new countdown.
            findViewById<TextView>(R.id.tv_code).tag = null
            findViewById<TextView>(R.id.tv_code).text = getString(2131821193)
            findViewById<TextView>(R.id.tv_code).setTextColor(ContextCompat.getColor(this@SafetyVerificationActivity, NimR.color.color_29ccb1))
        }

        override fun onTick(millisUntilFinished: Long) {
            if (millisUntilFinished != 0L) {
                findViewById<TextView>(R.id.tv_code).text = "获取${millisUntilFinished / 1000}"
                findViewById<TextView>(R.id.tv_code).setTextColor(ContextCompat.getColor(this@SafetyVerificationActivity, NimR.color.color_c1cbd7))
            }
        }
    }

    override fun getLayoutId(): Int {
        return 2131492932
    }

    override fun init() {
        super.init()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "安全验证"
        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
        val loginInfo = UserStore.ACCESS.getLoginInfo()
        // If there is no login info, the text is set to null and the field shows nothing.
        findViewById<TextView>(R.id.tv_phone).text = loginInfo?.mobile
        findViewById<TextView>(R.id.tv_code).setOnClickListener {
            if (null == findViewById<TextView>(R.id.tv_code).tag) {
                countDownTimer.start()
                // Any non-null tag blocks further taps until onFinish. The request below is sent
                // only on the tap that starts the countdown, and an error does not clear the lock.
                findViewById<TextView>(R.id.tv_code).tag = false
                BaseRequest.getInstance2().clearAllNotices(object : DefaultApiObserver<BaseResponse>() {
                    override fun handleError(data: BaseResponse) {
                        super.handleError(data)
                    }

                    override fun handleSuccess(data: BaseResponse) {
                        super.handleSuccess(data)
                        ToastUtils.showShort(data.message)
                    }
                })

            }
        }
        findViewById<Button>(R.id.btn_next).setOnClickListener {
            // Only emptiness is checked; the trimmed code is passed on unchanged.
            if (findViewById<EditText>(R.id.et_code).text.toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入验证码")
            } else {
                ActivityRouter.openCertificationInfo(it.context, findViewById<EditText>(R.id.et_code).text.toString().trim())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so onTick and onFinish do not touch this activity's views after it
        // is destroyed.
        countDownTimer.cancel()
    }
}
