/*
 * Shows the account's phone number and its WeChat and QQ binding state, and lets the user open the
 * blacklist, change the phone number, start account cancellation, or bind and unbind the two
 * accounts. init calls loadBindInfo, whose success handler fills the phone text and sets each
 * binding row's click listener from is_bind_wx and is_bind_qq, so those rows react to taps only
 * after a fetch succeeds. An unbind goes from showUnbindDialog through UnbindCallback, and its
 * success reloads the info; Footer and Banner2 EventBus events reload it too. QQ binding goes
 * through QqLoginManager, which receives onActivityResult and answers through this activity's
 * IUiListener methods.
 */
package com.belvoria.whchat.activities.main

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.audio.QqLoginManager
import app.chat.room.ActivityRouter
import app.http.BaseRequest
import app.http.BaseResponse
import app.http.DefaultApiObserver
import app.track.StatsTracker
import app.ui.callback.DialogListener
import app.ui.social.TipDialog
import com.blankj.utilcode.util.ToastUtils
import com.belvoria.whchat.R
import com.belvoria.whchat.activities.BaseV2Activity
import com.belvoria.whchat.bean.BindQQAndWX
import com.belvoria.whchat.bean.BindQQAndWXBean
import app.share.bean.Banner2
import app.share.bean.Footer
import com.blankj.utilcode.util.JsonUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity passes itself to QqLoginManager.qqLogin as the listener, so the IUiListener overrides below
 * receive the QQ login callbacks.
 */
class PrivacyAndSecurityActivity : BaseV2Activity(), IUiListener {

    override fun getLayoutId(): Int {
        return 2131492926
    }

    /**
     * The binding rows get no listener here; loadBindInfo sets them once its request succeeds.
     */
    override fun init() {
        super.init()
        loadBindInfo()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.iv_right).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_title).text = "隐私与安全"
        findViewById<RelativeLayout>(R.id.rl_black).setOnClickListener {
            ActivityRouter.openBlackList(it.context)
        }
        findViewById<RelativeLayout>(R.id.rl_phone).setOnClickListener {
            TipDialog("是否要更换手机号？更换手机号后，原手机号的平台账号数据将迁移到新手机号", object : DialogListener {
                override fun onConfirm() {
                    // tv_phone is read when the dialog is confirmed, so this passes the trimmed
                    // number written by the latest successful fetch.
                    ActivityRouter.openModifyPhone(it.context, findViewById<TextView>(R.id.tv_phone).text.toString().trim())
                }

                override fun onCancel() {
                }
            }).show(supportFragmentManager, "")
        }

        findViewById<RelativeLayout>(R.id.ll_cancellatio).setOnClickListener {
            ActivityRouter.openCancellationNotice(this@PrivacyAndSecurityActivity)
        }
    }

    /**
     * Listener for the unbind prompt: on confirm it sends the type from showUnbindDialog (1 for
     * WeChat, 2 for QQ) to deleteRoom unchanged, and cancel does nothing.
     */
    class UnbindCallback(
            private val type: Int, private val activity: PrivacyAndSecurityActivity
    ) : DialogListener {
        override fun onConfirm() {
            BaseRequest.getInstance2().deleteRoom(type, UnbindResultCallback(activity))
        }

        override fun onCancel() {}

        /**
         * Keeps the activity so that a successful request refreshes the binding rows through
         * loadBindInfo, and a failed one calls dismissLoading after the base handling.
         */
        class UnbindResultCallback(
                private val activity: PrivacyAndSecurityActivity
        ) : DefaultApiObserver<BaseResponse>() {
            override fun handleSuccess(data: BaseResponse) {
                super.handleSuccess(data)
                activity.loadBindInfo()
            }

            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                activity.dismissLoading()
            }
        }

    }

    /**
     * Each success sets new listeners on both rows, replacing the earlier ones, so a row's action
     * follows the latest state: a bound row opens the unbind dialog, an unbound QQ row starts QQ
     * login. Only the value 1 counts as bound, and any other value takes the unbound branch.
     */
    fun loadBindInfo(): Observable<BindQQAndWXBean> {
        return BaseRequest.getInstance2().fetchBindQQAndWX(object : DefaultApiObserver<BindQQAndWXBean>() {
            override fun handleError(data: BaseResponse) {
                super.handleError(data)
                ToastUtils.showShort(data.message)
            }

            override fun handleSuccess(data: BindQQAndWXBean) {
                super.handleSuccess(data)
                val bindInfo: BindQQAndWX = data.data

                findViewById<TextView>(R.id.tv_phone).text = bindInfo.mobile

                findViewById<TextView>(R.id.tv_bind_wx).text = if (bindInfo.is_bind_wx == 1) {
                    findViewById<RelativeLayout>(R.id.rl_bind_wechat).setOnClickListener {
                        showUnbindDialog(1)
                    }
                    "已绑定"
                } else {
                    findViewById<RelativeLayout>(R.id.rl_bind_wechat).setOnClickListener {
                        StatsTracker.track("wechat_to_whcat_authorization")
                    }
                    "未绑定"
                }

                findViewById<TextView>(R.id.tv_bind_qq).text = if (bindInfo.is_bind_qq == 1) {
                    findViewById<RelativeLayout>(R.id.rl_bind_qq).setOnClickListener {
                        showUnbindDialog(2)
                    }
                    "已绑定"
                } else {
                    findViewById<RelativeLayout>(R.id.rl_bind_qq).setOnClickListener {
                        if (!QqLoginManager.isSupported(this@PrivacyAndSecurityActivity)) {
                            ToastUtils.showShort("请安装QQ")
                        } else {
                            // The activity is passed as both context and listener, so the login
                            // result arrives in onComplete, onError or onCancel below.
                            QqLoginManager.qqLogin(this@PrivacyAndSecurityActivity, this@PrivacyAndSecurityActivity)
                        }
                    }
                    "未绑定"
                }
            }
        })
    }

    private fun showUnbindDialog(type: Int) {
        //type 1 微信  2 qq
        val dialog =
                TipDialog("是否要解绑该" + (if (type == 1) "微信" else "QQ") + "？", UnbindCallback(type, this@PrivacyAndSecurityActivity))
        dialog.show(supportFragmentManager, "")
    }

    /**
     * Runs on the main thread because the reload writes to views; the event's content is ignored,
     * and its arrival alone triggers the reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindQq(nothing: Footer) {
        loadBindInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bindWx(nothing: Banner2) {
        loadBindInfo()
    }

    override fun onWarning(isBind: Int) {
    }

    /**
     * bean.toString() is parsed as JSON twice, once for openid and once for access_token, and both
     * go to bindQqAccount. Nothing here reloads the binding info after that call.
     */
    override fun onComplete(bean: Any?) {
        val openId = JsonUtils.getString(bean.toString(), "openid")
        val accessToken = JsonUtils.getString(bean.toString(), "access_token")
        QqLoginManager.bindQqAccount(openId, accessToken)
    }

    override fun onError(e: UiError) {
    }

    override fun onCancel() {
    }

    /**
     * Hands the result to QqLoginManager with this activity as listener so a pending QQ login can
     * complete.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        QqLoginManager.onQqActivityResult(requestCode, resultCode, data, this)
        super.onActivityResult(requestCode, resultCode, data)
    }
}
