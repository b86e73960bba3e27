/*
 * Signs the user in with a phone number and an SMS code. The send-code label's view tag works as a
 * lock: null lets a request start, a click sets it to false, and it returns to null after a failed
 * send or when CodeCountdownTimer finishes its 60-second run. The login button posts the trimmed
 * phone and code. On success the login info is stored, the chat room login starts and the response
 * status is kept, then the user is routed by the check flag and all activities are finished.
 */
package com.belvoria.whchat.activities.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.activities.BaseV2Activity;
import com.belvoria.whchat.bean.LoginBean;

import app.audio.AppStorage;
import app.audio.ChatRoomManager;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.chat.room.ActivityRouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.gyf.immersionbar.ImmersionBar;

import kotlin.text.StringsKt;

//绑定手机号

public final class BindPhoneActivity extends BaseV2Activity {
    /**
     * Stays 0 until a login succeeds; onDestroy reads it to decide whether stored login info is
     * wiped.
     */
    public int status;



    @Override
    public int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionbBar) {
        immersionbBar.reset();
        immersionbBar.fullScreen(true);
        immersionbBar.transparentStatusBar();
        super.initImmersionBar(immersionbBar);
    }

    /**
     * Runs 60000 ms in total with 1000 ms ticks, and onDestroy cancels it so it stops touching
     * this activity's views.
     */
    public final CodeCountdownTimer countDownTimer = new CodeCountdownTimer(this, 60000, 1000);


    @Override
    public void init() {
        super.init();
        ((ImageView) findViewById(R.id.iv_phone_delete)).setOnClickListener((v) -> BindPhoneActivity.onClearPhoneClick(BindPhoneActivity.this, v));
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener((v) -> BindPhoneActivity.onBackClick(BindPhoneActivity.this, v));
        ((TextView) findViewById(R.id.tv_send_code)).setOnClickListener((v) -> onSendCodeClick(BindPhoneActivity.this, v));
        ((TextView) findViewById(R.id.tv_code)).setOnClickListener((v) -> onLoginClick(BindPhoneActivity.this, v));

    }

    public static final void onClearPhoneClick(BindPhoneActivity bindPhoneActivity, View view) {
        ((EditText) bindPhoneActivity.findViewById(R.id.et_phone)).setText("");
    }

    public static final void onBackClick(BindPhoneActivity bindPhoneActivity, View view) {
        bindPhoneActivity.finish();
    }

    public static final void onSendCodeClick(BindPhoneActivity bindPhoneActivity, View view) {

        // A second tap while the tag is false, during a request or a countdown, is ignored.
        if (((TextView) bindPhoneActivity.findViewById(R.id.tv_send_code)).getTag() == null) {
            ((TextView) bindPhoneActivity.findViewById(R.id.tv_send_code)).setTag(false);
            bindPhoneActivity.showLoading();
            bindPhoneActivity.initData();
        }
    }

    public final void initData() {

        BaseRequest.Companion.getInstance2().sendSmsCode(StringsKt.trim(((EditText) findViewById(R.id.et_phone)).getText()).toString(), new DefaultApiObserver<BaseResponse>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                dismissLoading();
                //发送失败后允许重新获取
                ((TextView) BindPhoneActivity.this.findViewById(R.id.tv_send_code)).setTag(null);

                ToastUtils.showShort(data.getMessage());

            }

            @Override
            public void onSuccess(final BaseResponse data) {
                super.onSuccess(data);
                dismissLoading();
                // The tag stays false through the countdown, so the button stays locked until
                // onFinish clears it.
                countDownTimer.start();

                ToastUtils.showShort("验证码发送成功");

            }

        });

    }

    public static final void onLoginClick(BindPhoneActivity bindPhoneActivity, View view) {
        bindPhoneActivity.showLoading();
        (BaseRequest.Companion.getInstance2()).loginBySmsCode(StringsKt.trim(((EditText) bindPhoneActivity.findViewById(R.id.et_phone)).getText()).toString(), StringsKt.trim(((EditText) bindPhoneActivity.findViewById(R.id.et_password)).getText()).toString(), new DefaultApiObserver<LoginBean>() {
            @Override
            public void onFailure(BaseResponse data) {
                super.onFailure(data);
                bindPhoneActivity.dismissLoading();
                ToastUtils.showShort(data.getMessage());
            }

            @Override
            public void onSuccess(final LoginBean data) {
                super.onSuccess(data);
                AppStorage.ACCESS.saveLoginInfo(data.getData());
                ChatRoomManager.INSTANCE.login(data.getData().getUid(), data.getData().getYx_token());
                // This must run before finishAllActivities, which destroys this activity; a status
                // of 0 at that point makes onDestroy clear the login info just saved.
                bindPhoneActivity.setStatus(data.getStatus());
                bindPhoneActivity.dismissLoading();
                // A check value of 1 opens the checked page; any other value opens the unchecked
                // one.
                if (data.getData().getCheck() == 1) {
                    ActivityRouter.INSTANCE.openCheckedPage(bindPhoneActivity);
                } else {
                    ActivityRouter.INSTANCE.openUncheckedPage(bindPhoneActivity);
                }

                ActivityUtils.finishAllActivities(0, 0);
            }
        });
    }

    final public void setStatus(int i) {
        this.status = i;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        // Covers leaving without a successful login, and also a successful response whose status
        // is 0.
        if (status == 0) {
            AppStorage.ACCESS.saveLoginInfo(null);
        }

    }


}
