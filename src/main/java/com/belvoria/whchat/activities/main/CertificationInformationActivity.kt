/*
 * Collects a real name and an ID number and passes both, trimmed, to RealNameManager for
 * verification. init sets up the header, the submit button and two clickable text links. Each link
 * opens the web page that ProtocolUrls returns for a fixed key. A loading indicator is shown
 * before the verify call and dismissed in both callbacks. Success opens the completion screen and
 * closes this one, while failure only shows a toast and keeps the form filled for another try.
 */
package com.belvoria.whchat.activities.main

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.http.ProtocolUrls
import app.audio.RealNameManager
import app.audio.ResultCallback
import app.chat.room.ActivityRouter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import com.netease.nim.uikit.R as UikitR

class CertificationInformationActivity : BaseV2Activity() {

    override fun getLayoutId() = 2131492899

    override fun init() {
        super.init()
        // The safe call skips the whole block when there is no immersion bar; keyboardEnable is
        // set before init so init applies it.
        getImmersionBar()?.apply {
            keyboardEnable(false)
            init()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackClick(it) }
        // INVISIBLE keeps the icon's layout space, so the title stays where it would be with the
        // icon shown.
        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_title).text = "填写实名认证信息"

        findViewById<Button>(R.id.btn_sure).setOnClickListener { onSubmitClick(it) }
        // 查看《实名认证须知》
        SpanUtils.with(findViewById<TextView>(R.id.tv_certification))
            .append("查看").setForegroundColor(
                ContextCompat.getColor(
                    this,
                    2131099696
                )
            )
            .append("《 星禾实名认证须知 》")
            .setClickSpan(
                ContextCompat.getColor(
                    this,
                    UikitR.color.color_29ccb1
                ), false
            ) {
                onAgreementClick(it)
            }
            .create()

        // 了解《未成年人保护计划》
        SpanUtils.with(findViewById<TextView>(R.id.tv_minor))
            .append("了解").setForegroundColor(
                ContextCompat.getColor(
                    this,
                    2131099696
                )
            )
            .append("《 星禾未成年人保护计划 》")
            .setClickSpan(
                ContextCompat.getColor(
                    this,
                    UikitR.color.color_29ccb1
                ), false
            ) {
                onMinorNoticeClick(it)
            }
            .create()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSubmitClick(view: View) {
        val realName = findViewById<EditText>(R.id.ed_name).text.toString()
        // Whitespace-only input counts as empty, and the trimmed value is what gets sent, so "
        // abc " is verified as "abc".
        if (realName.trim().isEmpty()) {
            ToastUtils.showShort("请输入姓名")
            return
        }
        val identifyCode = findViewById<EditText>(R.id.ed_id_card).text.toString()
        if (identifyCode.trim().isEmpty()) {
            ToastUtils.showShort("请输入身份证")
            return
        }
        // The face scan runs for the identity typed in; a pass stores it and shows it.
        showLoading()
        // The callback is an anonymous object inside the activity, so it reaches the activity
        // through this@CertificationInformationActivity rather than its own this.
        RealNameManager.INSTANCE.verifyRealName(this, realName.trim(), identifyCode.trim(), object : ResultCallback {
            override fun onSuccess() {
                dismissLoading()
                ActivityRouter.openCertificationCompleted(this@CertificationInformationActivity)
                // Finishing after routing removes this form from the back stack, so back from the
                // completion screen does not return here.
                finish()
            }

            override fun onError() {
                dismissLoading()
                ToastUtils.showShort("认证失败")
            }
        })
    }

    private fun onAgreementClick(view: View) {
        // The link uses the clicked view's context, and the key 11 is passed to ProtocolUrls
        // unchanged; the minor notice below uses 12.
        ActivityRouter.openWeb(view.context, ProtocolUrls.instance.getProtocolUrl(11))
    }

    private fun onMinorNoticeClick(view: View) {
        ActivityRouter.openWeb(view.context, ProtocolUrls.instance.getProtocolUrl(12))
    }
}
