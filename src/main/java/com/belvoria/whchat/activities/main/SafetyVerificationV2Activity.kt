/*
 * Shows the logged-in user's mobile number and lets them request and submit a verification code.
 * Tapping the code label starts a 60-second countdown and sends a request whose server message is
 * toasted on success; the label's tag blocks further taps until the countdown's onFinish clears
 * it. Submitting a non-blank code first opens a confirmation dialog, and only on confirm is the
 * code sent. A successful verification clears the saved login info, requests a new login token,
 * clears caches and exits the room.
 */
package com.belvoria.whchat.activities.main

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.netease.nim.uikit.R as UikitR
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import app.ui.social.ConfirmDialog
import app.ui.callback.DialogListener
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.audio.AppStorage
import app.audio.OneLoginManager
import app.audio.RoomState
import app.chat.room.CacheCleaner

/**
 * 验证手机
 * 布局: activity_verify_phone.xml
 */
class SafetyVerificationV2Activity : BaseV2Activity() {

    override fun getLayoutId(): Int = R.layout.activity_verify_phone

    override fun init() {
        super.init()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "验证手机"
        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE

        findViewById<TextView>(R.id.tv_phone).text = AppStorage.ACCESS.loginInfo?.mobile

        findViewById<TextView>(R.id.tv_code).setOnClickListener {
            // A null tag means no countdown is running; setting it to any non-null value, here
            // false, makes repeat taps do nothing until onFinish resets it to null.
            if (findViewById<TextView>(R.id.tv_code).tag==null){
                countDownTimer.start()
                findViewById<TextView>(R.id.tv_code).tag = false
                BaseRequest.instance2.clearAllNotices(object : DefaultApiObserver<BaseResponse>(){
                    override fun handleSuccess(data: BaseResponse) {
                        super.handleSuccess(data)
                        ToastUtils.showShort(data.message)
                    }

                    override fun handleError(data: BaseResponse) {
                        super.handleError(data)
                    }
                })
            }
        }

        findViewById<Button>(R.id.btn_next).setOnClickListener {
            val code = findViewById<EditText>(R.id.et_code).text.toString()
            // Blank or whitespace-only input only shows a prompt; the field is read again inside
            // onConfirm, so the trimmed text at confirm time is what gets sent.
            if (code.trim().isEmpty()) {
                ToastUtils.showShort("请输入验证码")
            } else {
                ConfirmDialog(object : DialogListener {
                    override fun onConfirm() {
                        BaseRequest.instance2.verifyCode(
                            findViewById<EditText>(R.id.et_code).text.toString().trim(),
                            object : DefaultApiObserver<BaseResponse>() {
                            override fun handleSuccess(data: BaseResponse) {
                                super.handleSuccess(data)
                                // The saved login info is cleared before a new login token is
                                // requested, and caches and the room are cleared after that.
                                AppStorage.ACCESS.saveLoginInfo(null)
                                OneLoginManager.requestLoginToken()
                                CacheCleaner.clearCaches()
                                RoomState.INSTANCE.exitRoom()
                            }

                            override fun handleError(data: BaseResponse) {
                                super.handleError(data)

                            }
                        })
                    }

                    override fun onCancel() {

                    }

                }).show(supportFragmentManager, "")

            }
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled so that its callbacks stop updating the label once the activity
        // is gone.
        countDownTimer.cancel()
    }


    /**
     * 获取/重新获取 验证码倒计时:
     * 当前页仅通过 [R.id.tv_code] 的 tag 来判断是否可以开启倒计时，
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            findViewById<TextView>(R.id.tv_code).tag = null
            findViewById<TextView>(R.id.tv_code).text = getString(R.string.room_all_check_in)
            findViewById<TextView>(R.id.tv_code).setTextColor(ContextCompat.getColor(this@SafetyVerificationV2Activity, UikitR.color.color_29ccb1))
        }

        override fun onTick(millisUntilFinished: Long) {
            // A tick reporting zero remaining leaves the label unchanged, and onFinish then
            // restores the label's text and colour.
            if (millisUntilFinished != 0L) {
                findViewById<TextView>(R.id.tv_code).text = "获取${ millisUntilFinished / 1000}"
                findViewById<TextView>(R.id.tv_code).setTextColor(ContextCompat.getColor(this@SafetyVerificationV2Activity,UikitR.color.color_c1cbd7))
            }
        }

    }
}
