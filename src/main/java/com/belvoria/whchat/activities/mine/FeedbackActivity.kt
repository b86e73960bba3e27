/*
 * Sends the text typed in the feedback box to the server. Blank input only shows a prompt. A
 * successful response toasts the server message and closes the page; an error toasts the message
 * and keeps the page open with the text intact, so the user can send it again.
 */
package com.belvoria.whchat.activities.mine

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver

class FeedbackActivity : BaseV2Activity() {

    override fun getLayoutId(): Int = R.layout.activity_feedback

    override fun init() {
        super.init()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "意见反馈"
        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
        findViewById<Button>(R.id.btn_send).setOnClickListener {
            val opinion = findViewById<EditText>(R.id.content).text.toString()
            // A whitespace-only entry counts as empty, so no request is made.
            if (opinion.trim().isEmpty()){
                ToastUtils.showShort("请填写意见")
            }else{
                // The field is read again and trimmed here, so surrounding spaces are never sent.
                BaseRequest.instance2.submitFeedback(findViewById<EditText>(R.id.content).text.toString().trim(),object : DefaultApiObserver<BaseResponse>(){
                    override fun handleSuccess(data: BaseResponse) {
                        super.handleSuccess(data)
                        ToastUtils.showShort(data.message)
                        finish()
                    }

                    override fun handleError(data: BaseResponse) {
                        super.handleError(data)
                        ToastUtils.showShort(data.message)
                    }
                })
            }
        }
    }
}
