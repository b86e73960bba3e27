package com.belvoria.whchat.activities.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.base.BaseActivity;

import f.f.a.b.g_2;

/**
 * Login screen reached from another screen; going back to password login closes it instead of
 * opening a new one.
 */
public final class VerificationCodeLoginEdActivity extends BaseActivity {

    public static final void onServiceAgreementClick(View view) {
        ToastUtils.w("服务协议");
    }

    public static final void onPrivacyPolicyClick(View view) {
        ToastUtils.w("隐私政策");
    }

    public static final void onPasswordLoginClick(VerificationCodeLoginEdActivity verificationCodeLoginEdActivity, View view) {
        // Finishing returns to whichever screen started this one.
        verificationCodeLoginEdActivity.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131492942);
        SpanUtils comeSpan = SpanUtils.n((TextView) findViewById(R.id.tv_come));
        comeSpan.a("Hi");
        comeSpan.g(g_2.e(34.0f));
        comeSpan.a("，");
        comeSpan.g(g_2.e(24.0f));
        comeSpan.a("你来啦～");
        comeSpan.g(g_2.e(24.0f));
        comeSpan.d();
        SpanUtils privateSpan = SpanUtils.n((TextView) findViewById(R.id.tv_private));
        privateSpan.a("为保障您的个人隐私权益，请在注册/登录前认真阅读");
        // The line break puts both agreement links on a line of their own under the notice.
        privateSpan.a("\n");
        privateSpan.a("《服务协议》");
        // Colored, clickable span for the preceding text
        privateSpan.e(d.j.b.b.b(this, 2131099733), false, view -> onServiceAgreementClick(view));
        privateSpan.a("和");
        privateSpan.a("《隐私政策》");
        // Both links use the same colour resource, and each listener only shows a toast with the
        // document's title.
        privateSpan.e(d.j.b.b.b(this, 2131099733), false, view -> onPrivacyPolicyClick(view));
        privateSpan.d();
        ((TextView) findViewById(R.id.tv_password_login)).setOnClickListener(view -> onPasswordLoginClick(this, view));
    }
}
