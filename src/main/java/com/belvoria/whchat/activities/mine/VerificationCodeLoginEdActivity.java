/*
 * Builds a login screen's greeting and agreement notice as styled text on two TextViews. Tapping
 * either agreement link only shows a toast with that link's title, and tapping the password-login
 * text finishes this activity.
 */
package com.belvoria.whchat.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.base.BaseActivity;

import com.blankj.utilcode.util.ConvertUtils;

public final class VerificationCodeLoginEdActivity extends BaseActivity {

    public static final void onServiceAgreementClick(View view) {
        ToastUtils.showLong("服务协议");
    }

    public static final void onPrivacyPolicyClick(View view) {
        ToastUtils.showLong("隐私政策");
    }

    public static final void onPasswordLoginClick(VerificationCodeLoginEdActivity verificationCodeLoginEdActivity, View view) {
        verificationCodeLoginEdActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492942);
        // SpanUtils styles the piece appended just before each setter call, so "Hi" gets 34dp and
        // the comma and the rest of the greeting get 24dp.
        SpanUtils comeSpan = SpanUtils.with((TextView) findViewById(R.id.tv_come));
        comeSpan.append("Hi");
        comeSpan.setFontSize(ConvertUtils.dp2px(34.0f));
        comeSpan.append("，");
        comeSpan.setFontSize(ConvertUtils.dp2px(24.0f));
        comeSpan.append("你来啦～");
        comeSpan.setFontSize(ConvertUtils.dp2px(24.0f));
        // create() builds the spans and puts the finished text on the TextView passed to with();
        // without it the view keeps its old text.
        comeSpan.create();
        SpanUtils privateSpan = SpanUtils.with((TextView) findViewById(R.id.tv_private));
        privateSpan.append("为保障您的个人隐私权益，请在注册/登录前认真阅读");
        // A line break so the two links start on their own line below the notice.
        privateSpan.append("\n");
        privateSpan.append("《服务协议》");
        // Colored, clickable span for the preceding text
        privateSpan.setClickSpan(androidx.core.content.ContextCompat.getColor(this, 2131099733), false, view -> onServiceAgreementClick(view));
        privateSpan.append("和");
        privateSpan.append("《隐私政策》");
        // Same link color as the first link, with the tap routed to the privacy-policy toast.
        privateSpan.setClickSpan(androidx.core.content.ContextCompat.getColor(this, 2131099733), false, view -> onPrivacyPolicyClick(view));
        privateSpan.create();
        ((TextView) findViewById(R.id.tv_password_login)).setOnClickListener(view -> onPasswordLoginClick(this, view));
    }
}
