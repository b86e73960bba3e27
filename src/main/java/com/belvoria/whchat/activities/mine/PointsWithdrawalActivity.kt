/*
 * Withdrawal screen for points. It reads a BankBean from the "data" extra, animates the available
 * points, and checks each typed amount against the smaller of the config's withdrawMax and those
 * points, showing the money equivalent. After the amount is confirmed in ConsumeConfirmDialog, it
 * sends exchangeIntegral with the amount and the account type, and BindResultCallback handles the
 * reply.
 */
package com.belvoria.whchat.activities.mine

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.audio.AppStorage
import app.http.BaseRequest
import app.ui.callback.DialogListener
import app.ui.social.ConsumeConfirmDialog
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import com.belvoria.whchat.bean.BankBean
import com.belvoria.whchat.views.RiseNumberTextView

class PointsWithdrawalActivity : BaseV2Activity() {

    /**
     * Only init assigns this, while it stays readable from outside.
     */
    var bankBean: BankBean? = null
        private set
    /**
     * Available points, one side of the entry limit.
     */
    var integral = 0f

    override fun init() {
        super.init()
        bankBean = intent?.getSerializableExtra("data") as BankBean
        bankBean?.let {
            integral=it.integral.toFloat()
            findViewById<RiseNumberTextView>(R.id.tv_integral).apply {
                setEndValue(integral )
                startRise()
            }
        }
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            findViewById<ImageView>(R.id.iv_delete).visibility= View.INVISIBLE
            findViewById<EditText>(R.id.editTextNumber).setText("")
        }
        val config = AppStorage.ACCESS.config
        // Last amount that passed the limit. The watcher captures it and restores it when a later
        // edit exceeds the limit.
        var lastValidText = ""
        findViewById<EditText>(R.id.editTextNumber).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().isEmpty()){
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.tv_money).text = ""
                }else{
                    findViewById<ImageView>(R.id.iv_delete).visibility = View.VISIBLE
                    config?.let {
                        val editValue = p0.toString().trim().toFloat()
                        // The amount may not exceed the withdrawal maximum nor the available points
                        val limit = if (it.withdrawMax > integral) integral else it.withdrawMax
                        // For example, withdrawMax 500 and integral 300 give a limit of 300.
                        // Typing 250 is accepted, while typing 350 reverts to the previous text.
                        if (editValue<=limit){
                            lastValidText = p0.toString()
                            val spanUtils = SpanUtils.with(findViewById<TextView>(R.id.tv_money))
                            spanUtils.append("提现金额")
                            // Points divided by integralToRmb: 200 points at a ratio of 100 show ¥
                            // 2.0.
                            spanUtils.append("¥ ${editValue / it.integralToRmb}")
                            spanUtils.setForegroundColor(ContextCompat.getColor(this@PointsWithdrawalActivity,R.color.black1 ))
                            spanUtils.create()
                        }else{
                            // Restore the last accepted amount
                            findViewById<EditText>(R.id.editTextNumber).setText(lastValidText)
                            findViewById<EditText>(R.id.editTextNumber).setSelection(lastValidText.length)
                        }
                    }
                }
            }
        })
        // Only a blank field is rejected here, because limits were enforced while typing. The
        // amount is read again in onConfirm, so the value sent is whatever the field holds at
        // confirmation.
        findViewById<Button>(R.id.button).setOnClickListener {
            val value= findViewById<EditText>(R.id.editTextNumber).text.toString()
            if (value.trim().isEmpty()){
                ToastUtils.showShort("请输入提现金额")
                return@setOnClickListener
            }
            ConsumeConfirmDialog(findViewById<EditText>(R.id.editTextNumber).text.toString().trim(), object :
                DialogListener {
                override fun onConfirm() {
                    // account_type falls back to 0 when bankBean is null.
                    BaseRequest.getInstance2()
                        .exchangeIntegral(findViewById<EditText>(R.id.editTextNumber).text.toString().trim(), bankBean?.account_type ?: 0,BindResultCallback(this@PointsWithdrawalActivity))
                }

                override fun onCancel() {

                }
            }).show(supportFragmentManager,"")


        }
    }


    override fun getLayoutId() = R.layout.activity_points_withdrawal

  
}
