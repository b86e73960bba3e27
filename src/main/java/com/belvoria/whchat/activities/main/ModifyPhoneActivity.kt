/*
 * First step of changing the bound phone number: shows the number received in the intent, lets the
 * user request a code, and forwards the typed code to ModifyPhoneV2Activity. The code button's tag
 * works as a lock. A null tag allows a request, and it is set to false while the 60-second
 * CountDownTimer runs. The timer's onFinish sets it back to null. onDestroy cancels the timer so
 * no tick runs against a destroyed activity.
 */
package com.belvoria.whchat.activities.main

import android.os.CountDownTimer
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.chat.room.ActivityRouter
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import com.netease.nim.uikit.R as UikitR

/**
 * 解除绑定手机号
 */
class ModifyPhoneActivity : BaseV2Activity() {

    /**
     * Set from the "code" extra in init and used only for display here.
     */
    var phone = ""

    override fun getLayoutId() = 2131492913

    override fun init() {
        super.init()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClick(it) }
        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_title).text = "手机号码更换"

        // 接收手机号, 动态展示手机号
        val intent = intent
        if (intent != null) {
            phone = intent.getStringExtra("code").toString()
            findViewById<TextView>(R.id.tv_phone).text = phone
        }

        findViewById<TextView>(R.id.tv_code_v2).setOnClickListener { onSendCodeClick(it) }
        findViewById<Button>(R.id.btn_next).setOnClickListener { onNextClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this cancel the timer keeps firing and calls findViewById on a finished
        // activity.
        codeTimer.cancel()
    }

    /**
     * 60000 ms total with 1000 ms steps; the label shows whole seconds, so 42500 ms left becomes
     * "获取42" because Long division truncates.
     */
    private val codeTimer = object : CountDownTimer(60000, 1000) {

        override fun onFinish() {
            // 提示用户可以开始获取
            findViewById<TextView>(R.id.tv_code_v2).tag = null
            findViewById<TextView>(R.id.tv_code_v2).text = getString(2131821193)
            findViewById<TextView>(R.id.tv_code_v2).setTextColor(ContextCompat.getColor(this@ModifyPhoneActivity, UikitR.color.color_29ccb1))
        }

        override fun onTick(millisUntilFinished: Long) {
            // A tick reporting zero is skipped so onFinish alone writes the end state.
            if (millisUntilFinished == 0.toLong()) return
            findViewById<TextView>(R.id.tv_code_v2).text = "获取${millisUntilFinished / 1000}"
            findViewById<TextView>(R.id.tv_code_v2).setTextColor(ContextCompat.getColor(this@ModifyPhoneActivity, UikitR.color.color_c1cbd7))
        }
    }

    private fun onSendCodeClick(view: View) {
        // 为空以及不为null时，不允许发送验证码
        if (findViewById<TextView>(R.id.tv_code_v2).tag == null) {
            // The countdown and the lock start before the request returns, so a failed request
            // still blocks another tap for 60 seconds.
            codeTimer.start()
            findViewById<TextView>(R.id.tv_code_v2).tag = false
            BaseRequest.getInstance2()
                .clearAllNotices(object : DefaultApiObserver<BaseResponse>() {

                    // Errors get only the base observer's handling; the countdown keeps running.
                    override fun handleError(data: BaseResponse) {
                        super.handleError(data)
                    }

                    // The toast text is whatever message the server response carries.
                    override fun handleSuccess(data: BaseResponse) {
                        super.handleSuccess(data)
                        ToastUtils.showShort(data.message)
                    }
                })
        }
    }

    private fun onNextClick(view: View) {
        val code = findViewById<EditText>(R.id.tv_code).text.toString()
        if (code.trim().isEmpty()) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        // The field is read again and trimmed, and the check above already rejected blank input,
        // so a non-empty code is passed on.
        ActivityRouter.openModifyPhoneV2(view.context, findViewById<EditText>(R.id.tv_code).text.toString().trim())
    }
}
