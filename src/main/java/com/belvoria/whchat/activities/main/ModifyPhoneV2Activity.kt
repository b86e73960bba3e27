/*
 * Second step of changing the phone number: the user enters a new number and an SMS code, and
 * changeMobile gets the value from the "code" extra, the code and the new number, in that order.
 * The send-code button uses the same tag lock and 60-second countdown as ModifyPhoneActivity: null
 * allows sending, false blocks it until onFinish. A TextWatcher shows the clear icon only while
 * the number field has text. A successful change posts a Banner2 event on the default EventBus,
 * then finishes ModifyPhoneActivity and this activity, so both steps leave the back stack
 * together.
 */
package com.belvoria.whchat.activities.main

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.share.bean.Banner2
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import com.netease.nim.uikit.R as UikitR

class ModifyPhoneV2Activity : BaseV2Activity() {

    /**
     * Holds the "code" extra read in init and becomes the first argument of changeMobile.
     */
    var phone = ""

    override fun getLayoutId() = 2131492914

    override fun init() {
        super.init()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClick(it) }
        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_title).text = "手机号码更换"

        // 接收手机号
        val intent = intent
        if (intent != null) {
            phone = intent.getStringExtra("code").toString()
        }

        findViewById<TextView>(R.id.tv_code_v2).setOnClickListener { onSendCodeClick(it) }
        findViewById<EditText>(R.id.tv_phone).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // The watcher checks the text after each edit, so typing or pasting shows the icon
                // and deleting the last character hides it.
                findViewById<ImageView>(R.id.iv_delete).visibility = if (editable.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        })
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener { onClearPhoneClick(it) }
        findViewById<Button>(R.id.btn_next).setOnClickListener { onConfirmClick(it) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps the timer from touching views after the activity is gone.
        codeTimer.cancel()
    }

    private val codeTimer = object : CountDownTimer(60000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            // A tick reporting zero is skipped so onFinish alone restores the label, color and
            // tag.
            if (millisUntilFinished == 0.toLong()) return
            findViewById<TextView>(R.id.tv_code_v2).text = "获取${millisUntilFinished / 1000}"
            findViewById<TextView>(R.id.tv_code_v2).setTextColor(ContextCompat.getColor(this@ModifyPhoneV2Activity, UikitR.color.color_c1cbd7))
        }

        override fun onFinish() {
            // 提示用户可以开始获取
            findViewById<TextView>(R.id.tv_code_v2).tag = null
            findViewById<TextView>(R.id.tv_code_v2).text = getString(2131821193)
            findViewById<TextView>(R.id.tv_code_v2).setTextColor(ContextCompat.getColor(this@ModifyPhoneV2Activity, UikitR.color.color_29ccb1))
        }
    }

    private fun onSendCodeClick(view: View) {
        // 为空以及不为null时，不允许发送验证码
        if (findViewById<TextView>(R.id.tv_code_v2).tag == null) {
            // The timer starts before the request is sent, so the button stays locked for 60
            // seconds whatever the response.
            codeTimer.start()
            findViewById<TextView>(R.id.tv_code_v2).tag = false
            // The code for the new number goes to the new number (member/changemobile checks it there).
            BaseRequest.getInstance2()
                .sendSmsCode(findViewById<EditText>(R.id.tv_phone).text.toString().trim(), object : DefaultApiObserver<BaseResponse>() {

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

    private fun onClearPhoneClick(view: View) {
        // setText("") fires the watcher above, which hides the clear icon.
        findViewById<EditText>(R.id.tv_phone).setText("")
    }

    /**
     * The number is checked before the code, so with both fields blank only the number toast
     * appears.
     */
    private fun onConfirmClick(view: View) {
        val newPhone = findViewById<EditText>(R.id.tv_phone).text.toString().trim()
        if (newPhone.isEmpty()) {
            ToastUtils.showShort("请输入新手机号")
            return
        }
        val code = findViewById<EditText>(R.id.tv_code).text.toString().trim()
        if (code.isEmpty()) {
            ToastUtils.showShort("请输入验证码")
            return
        }
        BaseRequest.getInstance2()
            .changeMobile(phone, code, newPhone, object : DefaultApiObserver<BaseResponse>() {

                // On error both screens stay open, so the user can correct the input and confirm
                // again.
                override fun handleError(data: BaseResponse) {
                    super.handleError(data)
                }

                override fun handleSuccess(data: BaseResponse) {
                    super.handleSuccess(data)
                    ToastUtils.showShort(data.message)
                    // 发送事件并结束 ModifyPhoneActivity
                    org.greenrobot.eventbus.EventBus.getDefault().post(Banner2())
                    // finishActivity closes the earlier step by class, and finish() then closes
                    // this one, so the user lands on the screen that opened the flow.
                    com.blankj.utilcode.util.ActivityUtils.finishActivity(ModifyPhoneActivity::class.java)
                    finish()
                }
            })
    }
}
