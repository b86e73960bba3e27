/*
 * Receives WeChat SDK results: onCreate and onNewIntent both hand the intent to
 * WxManager.api.handleIntent, which calls back onResp on this activity. A successful auth response
 * whose state matches the login marker goes to WxManager.loginWithCode, and any other successful
 * auth response goes to WxManager.bindWithCode. A successful share response only shows a toast.
 * Denied and cancelled results dismiss the shared LoadingDialog before the activity closes.
 */
package com.belvoria.whchat.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import app.ui.dialog.LoadingDialog
import app.core.base.wechat.WxManager

import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

import com.blankj.utilcode.util.ActivityUtils

/**
 * WeChat results arrive here, and every onResp ends with ActivityUtils.finishActivity whatever the errCode.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WxManager.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the intent being handled when
        // the activity is reused.
        setIntent(intent)
        WxManager.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp?) {//回调响应
        // A null resp gives a null errCode, which matches no branch, so only the finish call below
        // runs.
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK, ->{
                when (resp?.type) {
                    // Type 1 is the SDK's auth command, which is why the SendAuth.Resp cast below
                    // holds only in this branch.
                    1 -> { //登录回调
                        val result = resp as SendAuth.Resp

                        // The state is echoed back from the auth request; any other value,
                        // including null, is treated as a binding request.
                        if(result.state == "wechat_to_whcat"){
                            ToastUtils.showShort("授权成功")
                            WxManager.loginWithCode(result.code)
                        }else {
                            val code = resp.code
                            WxManager.bindWithCode(code)
                        }
                    }
                    2 -> { //分享回调
                        ToastUtils.showShort("分享成功")
                    }
                }
            }

            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                LoadingDialog.getInstance()?.dismiss()
                ToastUtils.showShort("分享拒绝")
            }
            BaseResp.ErrCode.ERR_USER_CANCEL ->{
                LoadingDialog.getInstance()?.dismiss()
                ToastUtils.showShort("分享取消")
            }
        }
        ActivityUtils.finishActivity(this, true) //关闭当前页
    }
}
