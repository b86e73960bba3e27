/*
 * Second step of phone login: it shows where the SMS code went, runs a 60-second resend countdown
 * in the subtitle, and submits the typed code with the phone number to log in. init reads the
 * phone from the launching intent's "phone" extra, starts the timer and wires the input and
 * buttons. The timer's onFinish turns the subtitle into a resend button that restarts the same
 * timer. On a successful login the session is stored, the chat service is logged in, the next
 * screen is chosen from the server's check flag, and the open activities are finished. Both the
 * back key and the clearImage button go through a confirmation dialog.
 */
package com.belvoria.whchat.activities.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.R;
import com.belvoria.whchat.activities.BaseV3Activity;
import com.belvoria.whchat.activities.MainActivity;
import com.belvoria.whchat.bean.LoginBean;

import app.audio.AppStorage;
import app.audio.ChatRoomManager;
import app.audio.ConfigLoader;
import app.ui.callback.DialogListener;
import app.databinding.EditFormBindingBase;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.ui.social.TipDialog;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.text.StringsKt;

/** 验证登录 */
public final class VerificationCodeActivity extends BaseV3Activity<EditFormBindingBase> {

  /**
   * Phone number the code was sent to; it is set once in init and used for the hint text and for
   * the login and resend requests.
   */
  public String phone = "";

  /**
   * Counts down 60 s in 1 s steps; init starts it, the resend click restarts it, and onDestroy
   * cancels it.
   */
  public final CountDownTimer countDownTimer =
      new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
          if (l != 0) {
            EditFormBindingBase binding = getBinding();
            if (binding != null && binding.subtitleText != null) {
              // l is milliseconds left, so integer division gives whole seconds, e.g. 42500 ms
              // shows (42); the grey colour marks the label as not clickable yet.
              binding.subtitleText.setText("获取 (" + l / 1000 + ")");
              binding.subtitleText.setTextColor(
                  androidx.core.content.ContextCompat.getColor(VerificationCodeActivity.this, R.color.color_c1cbd7));
            }
          }
        }

        @Override
        public void onFinish() {
          EditFormBindingBase binding = getBinding();
          if (binding == null || binding.subtitleText == null) {
            return;
          }
          // Once the countdown ends, the subtitle becomes a resend action in the highlight colour
          // set below.
          binding.subtitleText.setText(getString(R.string.txt_resend));
          binding.subtitleText.setOnClickListener(
              view -> {
                // Removing the listener first means repeated taps can't send several codes; only
                // the next onFinish installs it again.
                binding.subtitleText.setOnClickListener(null);
                if (binding.inputField != null) {
                  binding.inputField.setText("");
                }
                // this is the CountDownTimer itself, since a lambda doesn't rebind it, so the same
                // countdown restarts.
                this.start();
                showLoading();
                // Requests a new code for the stored phone; both outcomes toast the result and
                // close the loading indicator.
                BaseRequest.Companion.getInstance()
                    .sendSmsCode(
                        getPhone(),
                        new DefaultApiObserver<BaseResponse>() {
                          @Override
                          public void handleError(BaseResponse data) {
                            super.handleError(data);
                            ToastUtils.showShort(data.getMessage());
                            dismissLoading();
                          }

                          @Override
                          public void handleSuccess(BaseResponse data) {
                            super.handleSuccess(data);
                            ToastUtils.showShort("验证码发送成功");
                            dismissLoading();
                          }
                        });
              });
          binding.subtitleText.setTextColor(
              androidx.core.content.ContextCompat.getColor(VerificationCodeActivity.this, R.color.color_29ccb1));
        }
      };

  @Override
  public void initImmersionBar(ImmersionBar immersionBar) {
    immersionBar.reset();
    immersionBar.fullScreen(true);
    immersionBar.transparentStatusBar();
    super.initImmersionBar(immersionBar);
  }

  @Override
  public void init() {
    super.init();
    Intent intent = getIntent();
    // String.valueOf turns a missing extra into the text "null", so phone is never a null
    // reference.
    this.phone =
        String.valueOf(intent == null ? null : intent.getStringExtra("phone"));
    // The countdown starts at once because VerificationCodeLoginActivity only opens this screen
    // after its own send request succeeded.
    countDownTimer.start();
    EditFormBindingBase binding = getBinding();
    if (binding != null && binding.clearImage != null) {
      // Here the clearImage button acts as back and asks before leaving.
      binding.clearImage.setOnClickListener(this::onBackClick);
    }
    if (binding != null && binding.inputField != null) {
      binding.inputField.addTextChangedListener(
          new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
              EditFormBindingBase current = getBinding();
              if (current != null && current.titleText != null) {
                // The verify label is fully opaque only at exactly 6 characters, e.g. 5 or 7 give
                // 0.5; this is only visual, since onVerifyClick checks just for non-empty input.
                current.titleText.setAlpha(
                    String.valueOf(editable).length() == 6 ? 1.f : 0.5f);
              }
            }
          });
    }
    if (binding != null && binding.titleText != null) {
      binding.titleText.setOnClickListener(this::onVerifyClick);
    }

    // The hint reads the sent-to text in grey followed by the phone number in dark text; each
    // setForegroundColor styles the piece appended just before it.
    SpanUtils utils = SpanUtils.with(binding != null ? binding.hintText : null);
    utils.append("验证码已发送至");
    utils.setForegroundColor(androidx.core.content.ContextCompat.getColor(VerificationCodeActivity.this, R.color.color_c1cbd7));
    utils.append(this.phone);
    utils.setForegroundColor(androidx.core.content.ContextCompat.getColor(VerificationCodeActivity.this, R.color.color_333333));
    utils.create();
  }

  private void onBackClick(View view) {
    showExitDialog();
  }

  /** Trimmed content of the code input, "null" when it is not available. */
  private String getInputCode() {
    EditFormBindingBase binding = getBinding();
    EditText input = binding == null ? null : binding.inputField;
    Editable text = input == null ? null : input.getText();
    return String.valueOf(text == null ? null : StringsKt.trim(text));
  }

  private void onVerifyClick(View view) {
    // Only an empty trimmed code is rejected here; its length is left to the server.
    if (TextUtils.isEmpty(getInputCode())) {
      ToastUtils.showShort("请输入验证码");
    } else {
      showLoading();
      BaseRequest.Companion.getInstance()
          .loginByAccount(
              getPhone(),
              getInputCode(),
              new DefaultApiObserver<LoginBean>() {
                @Override
                public void handleSuccess(LoginBean data) {
                  super.handleSuccess(data);
                  // Login info is saved before the chat login and navigation, so later screens can
                  // read it.
                  AppStorage.ACCESS.saveLoginInfo(data.getData());
                  /* 登录云信 */
                  ChatRoomManager.INSTANCE.login(
                          data.getData().getUid(), data.getData().getYx_token());
                  // A check value of 1 goes to the main screen; any other value sends the user to
                  // GetRegTagActivity.
                  if (data.getData().getCheck() == 1) {
                    startActivity(new Intent(VerificationCodeActivity.this, MainActivity.class));
                  } else {
                    startActivity(
                            new Intent(VerificationCodeActivity.this, GetRegTagActivity.class));
                  }
                  ConfigLoader.instance.fetchConfig(null);
                  // The next screen is started first, then the open activities are finished so
                  // back doesn't lead into the login flow again.
                  com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
                }

                @Override
                public void handleError(BaseResponse data) {
                  super.handleError(data);
                  ToastUtils.showShort(data.getMessage());
                  dismissLoading();
                }
              });
    }
  }

  @Override
  public void onBackPressed() {
    showExitDialog();
  }

  public final String getPhone() {
    return phone;
  }

  /**
   * Confirming finishes only this screen; cancelling leaves it as it is.
   */
  public final void showExitDialog() {
    String title = getString(R.string.text_may);
    DialogListener listener =
        new DialogListener() {

          @Override
          public void onConfirm() {
            finish();
          }

          @Override
          public void onCancel() {}
        };

    TipDialog dialog = new TipDialog(title, listener);
    dialog.show(getSupportFragmentManager(), "");
  }

  @Override
  public void onDestroy() {
    // Stops the timer so no further onTick or onFinish runs against the views of a destroyed
    // activity.
    countDownTimer.cancel();
    EditFormBindingBase binding = getBinding();
    if (binding != null && binding.inputField != null) {
      binding.inputField.removeTextChangedListener(null);
    }
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_obtain_code;
  }
}
