/*
 * Resets a forgotten password. onCreate inflates the layout, attaches a ClearIconWatcher to each
 * of the three fields so their clear icons follow the content, and wires the back, clear, reset
 * and send-code taps. Reset checks the trimmed phone, code and password in that order, toasts the
 * first one that is empty, then calls resetPassword behind a loading indicator. Success toasts the
 * server message and closes the screen, while failure only toasts it. Sending a code needs just a
 * non-empty phone and shows no loading or countdown.
 */
package com.belvoria.whchat.activities.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.belvoria.whchat.R;
import com.belvoria.whchat.base.BaseActivity;

import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;

import kotlin.text.StringsKt;

//忘记密码
public final class ForgetPasswordActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_passowrdforget);
        ((EditText) findViewById(R.id.et_forget_phone)).addTextChangedListener(createTextWatcher(R.id.et_forget_phone));
        ((EditText) findViewById(R.id.et_forget_code)).addTextChangedListener(createTextWatcher(R.id.et_forget_code));
        ((EditText) findViewById(R.id.et_forget_password)).addTextChangedListener(createTextWatcher(R.id.et_forget_password));

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener((v) -> closeActivity(ForgetPasswordActivity.this, v));
        ((ImageView) findViewById(R.id.iv_forget_phone_delete)).setOnClickListener((v) -> clearPhone(ForgetPasswordActivity.this, v));
        ((ImageView) findViewById(R.id.iv_forget_code_delete)).setOnClickListener((v) -> clearCode(ForgetPasswordActivity.this, v));
        ((ImageView) findViewById(R.id.iv_forget_password_delete)).setOnClickListener((v) -> clearPassword(ForgetPasswordActivity.this, v));

        ((TextView) findViewById(R.id.tv_reset)).setOnClickListener((v) -> onResetClick(ForgetPasswordActivity.this, v));
        ((TextView) findViewById(R.id.tv_forget_code)).setOnClickListener((v) -> onSendCodeClick(ForgetPasswordActivity.this, v));
    }

    public static final void closeActivity(ForgetPasswordActivity forgetPasswordActivity, View view) {
        forgetPasswordActivity.finish();
    }

    /**
     * Setting empty text fires the field's ClearIconWatcher, which hides its clear icon.
     */
    public static final void clearPhone(ForgetPasswordActivity forgetPasswordActivity, View view) {
        ((EditText) forgetPasswordActivity.findViewById(R.id.et_forget_phone)).setText("");
    }

    public static final void clearCode(ForgetPasswordActivity forgetPasswordActivity, View view) {
        ((EditText) forgetPasswordActivity.findViewById(R.id.et_forget_code)).setText("");
    }

    public static final void clearPassword(ForgetPasswordActivity forgetPasswordActivity, View view) {
        ((EditText) forgetPasswordActivity.findViewById(R.id.et_forget_password)).setText("");
    }

    public static final void onResetClick(ForgetPasswordActivity forgetPasswordActivity, View view) {

        // Trimming makes whitespace-only input count as empty, so a field holding only spaces
        // leads to the empty-field toast.
        String phone = StringsKt.trim(((EditText) forgetPasswordActivity.findViewById(R.id.et_forget_phone)).getText()).toString();
        String code = StringsKt.trim(((EditText) forgetPasswordActivity.findViewById(R.id.et_forget_code)).getText()).toString();
        String s = StringsKt.trim(((EditText) forgetPasswordActivity.findViewById(R.id.et_forget_password)).getText()).toString();
        // Only the first empty field is reported: with the phone filled and the code blank, the
        // user sees the code prompt even if the password is also blank.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");

        } else if (TextUtils.isEmpty(s)) {
            ToastUtils.showShort("请输入密码");

        } else {

            // Both callbacks below dismiss the loading indicator, on failure and on success.
            forgetPasswordActivity.showLoading();
            BaseRequest.Companion.getInstance2().resetPassword(phone, code, s, new DefaultApiObserver<BaseResponse>() {
                @Override
                public void onFailure(BaseResponse data) {
                    super.onFailure(data);

                    forgetPasswordActivity.dismissLoading();
                    ToastUtils.showShort(data.getMessage());

                }

                @Override
                public void onSuccess(final BaseResponse data) {
                    super.onSuccess(data);
                    forgetPasswordActivity.dismissLoading();

                    ToastUtils.showShort(data.getMessage());
                    // Finishing on success returns to the screen beneath this one.
                    forgetPasswordActivity.finish();
                }

            });

        }

    }

    public static final void onSendCodeClick(ForgetPasswordActivity forgetPasswordActivity, View view) {

        String s = StringsKt.trim(((EditText) forgetPasswordActivity.findViewById(R.id.et_forget_phone)).getText()).toString();
        if (TextUtils.isEmpty(s)) {
            ToastUtils.showShort("请输入手机号");
        } else {

            // The phone is trimmed again rather than reusing s, and both reads give the same
            // value.
            BaseRequest.Companion.getInstance2().sendSmsCode(StringsKt.trim(((EditText) forgetPasswordActivity.findViewById(R.id.et_forget_phone)).getText()).toString(), new DefaultApiObserver<BaseResponse>() {
                @Override
                public void onFailure(BaseResponse data) {
                    super.onFailure(data);
                    // Failure only shows the server's message, and the button stays usable for
                    // another try.
                    ToastUtils.showShort(data.getMessage());

                }

                @Override
                public void onSuccess(final BaseResponse data) {
                    super.onSuccess(data);
                    ToastUtils.showShort("验证码发送成功");

                }

            });
        }
    }

    /**
     * Each field gets its own watcher, and all of them are bound to this activity.
     */
    public final ClearIconWatcher createTextWatcher(int id) {
        ClearIconWatcher clearIconWatcher = new ClearIconWatcher(id, this);
        return clearIconWatcher;
    }

}
