/*
 * Entry screen for logging in by phone code, WeChat or QQ. The phone, WeChat and QQ actions and
 * the back button first require the agreement checkbox, whose state lives in the check view's tag.
 * A phone number sends an SMS code and, on success, hands the number to VerificationCodeActivity.
 * WeChat login only starts an auth request here, while QQ login runs the Tencent SDK, receives its
 * result through onActivityResult and exchanges the returned openid and token for a session.
 * Intent extras decide whether the close and back buttons show, and a Position event shows or
 * hides the shared loading dialog.
 */
package com.belvoria.whchat.activities.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nim.uikit.R;
import com.belvoria.whchat.MainApplication;
import com.belvoria.whchat.activities.BaseV3Activity;
import com.belvoria.whchat.bean.LoginBean;

import app.audio.AppStorage;
import app.audio.ChatRoomManager;
import app.audio.ConfigLoader;
import app.databinding.SettingsBindingBase;
import app.ui.dialog.LoadingDialog;
import app.http.BaseRequest;
import app.http.BaseResponse;
import app.http.DefaultApiObserver;
import app.http.ProtocolUrls;
import app.share.model.Position;
import app.chat.room.ActivityRouter;
import app.client.core.wechat.WeChatHelper;

import com.blankj.utilcode.util.JsonUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import kotlin.text.StringsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 验证码登录 */
public final class VerificationCodeLoginActivity extends BaseV3Activity<SettingsBindingBase> {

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
    if (intent != null) {
      // A logged extra of true shows the close button, which simply finishes the screen.
      if (intent.getBooleanExtra("logged", false)) {
        SettingsBindingBase binding = getBinding();
        if (binding != null && binding.closeButton != null) {
          binding.closeButton.setVisibility(View.VISIBLE);
        }
      }
      // Any non-zero code extra hides the back button.
      if (intent.getIntExtra("code", 0) != 0) {
        SettingsBindingBase binding = getBinding();
        if (binding != null && binding.backButton != null) {
          binding.backButton.setVisibility(View.GONE);
        }
      }
    }

    SettingsBindingBase binding = getBinding();
    SpanUtils utils1 = SpanUtils.with(binding == null ? null : binding.greetingText);
    // Hi is larger than the rest of the greeting; each setFontSize applies to the segment appended
    // just before it.
    utils1.append("Hi");
    utils1.setFontSize((int) getResources().getDimension(R.dimen.sp_34));
    utils1.append("，");
    utils1.setFontSize((int) getResources().getDimension(R.dimen.sp_24));
    utils1.append("你来啦～");
    utils1.setFontSize((int) getResources().getDimension(R.dimen.sp_24));
    utils1.create();

    SpanUtils utils = SpanUtils.with(binding == null ? null : binding.agreementText);
    utils.append("登录即同意");
    utils.append("《用户协议》");
    // Only the bracketed titles are coloured and clickable; the surrounding words keep the default
    // style.
    utils.setClickSpan(androidx.core.content.ContextCompat.getColor(this, R.color.color_8e6dff), false, this::onUserAgreementClick);
    utils.append("和");
    utils.append("《隐私政策》");
    utils.setClickSpan(androidx.core.content.ContextCompat.getColor(this, R.color.color_8e6dff), false, this::onPrivacyPolicyClick);
    utils.create();
    if (binding != null && binding.backButton != null) {
      binding.backButton.setOnClickListener(this::onBackClick);
    }
    // initData needs the binding; it returns without wiring anything when the binding is null.
    initData();
    if (binding != null && binding.agreementCheck != null) {
      binding.agreementCheck.setOnClickListener(this::onAgreementCheckClick);
    }
  }

  private void onAgreementCheckClick(View view) {
    SettingsBindingBase binding = getBinding();
    if (binding != null && binding.agreementCheck != null) {
      // The tag is the checkbox state: null means not accepted and any non-null value (here false)
      // means accepted, so the Boolean's own value is never read.
      if (view.getTag() == null) {
        view.setTag(false);
        binding.agreementCheck.setImageResource(R.drawable._selected);
      } else {
        view.setTag(null);
        binding.agreementCheck.setImageResource(R.drawable._normal);
      }
    }
  }

  /** A null tag on the agreement check means the agreement is not accepted. */
  private boolean isAgreementUnchecked() {
    SettingsBindingBase binding = getBinding();
    // With no binding or no check view this returns false, so the gated actions go ahead as if the
    // agreement were accepted.
    return binding != null
        && binding.agreementCheck != null
        && binding.agreementCheck.getTag() == null;
  }

  /** Trimmed content of the phone input, "null" when it is not available. */
  private String getPhoneText() {
    SettingsBindingBase binding = getBinding();
    EditText input = binding == null ? null : binding.phoneInput;
    Editable text = input == null ? null : input.getText();
    return String.valueOf(text == null ? null : StringsKt.trim(text));
  }

  private void onUserAgreementClick(View view) {
    // Each link opens a web page whose address ProtocolUrls gives for the id passed, 13 here and
    // 14 below.
    ActivityRouter.INSTANCE.openWeb(this, ProtocolUrls.instance.getProtocolUrl(13));
  }

  private void onPrivacyPolicyClick(View view) {
    ActivityRouter.INSTANCE.openWeb(this, ProtocolUrls.instance.getProtocolUrl(14));
  }

  public final void initData() {
    SettingsBindingBase binding = getBinding();
    if (binding == null) {
      return;
    }
    if (binding.sendCodeButton != null) {
      binding.sendCodeButton.setOnClickListener(this::onSendCodeClick);
    }
    if (binding.phoneInput != null) {
      binding.phoneInput.addTextChangedListener(
          new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
              SettingsBindingBase current = getBinding();
              if (current != null && current.clearImage != null) {
                if (TextUtils.isEmpty(String.valueOf(editable))) {
                  current.clearImage.setVisibility(View.GONE);
                } else {
                  current.clearImage.setVisibility(View.VISIBLE);
                }
              }
              if (current != null && current.sendCodeButton != null) {
                // The send button is dimmed unless the text is exactly 11 characters; like the
                // clear icon, this is only visual and does not block onSendCodeClick.
                current.sendCodeButton.setAlpha(
                    String.valueOf(editable).length() == 11 ? 1.f : 0.5f);
              }
            }
          });
    }

    if (binding.clearImage != null) {
      binding.clearImage.setOnClickListener(this::onClearPhoneClick);
    }

    if (binding.closeButton != null) {
      binding.closeButton.setOnClickListener(this::onCloseLoginClick);
    }

    if (binding.wechatButton != null) {
      binding.wechatButton.setOnClickListener(this::onWechatLoginClick);
    }

    if (binding.qqButton != null) {
      binding.qqButton.setOnClickListener(this::onQqLoginClick);
    }
  }

  private void onBackClick(View view) {
    // Leaving by back also needs the agreement accepted; otherwise only a toast is shown.
    if (isAgreementUnchecked()) {
      ToastUtils.showShort("请勾选协议");
      return;
    }
    finish();
  }

  private void onSendCodeClick(View view) {
    if (isAgreementUnchecked()) {
      ToastUtils.showShort("请勾选协议");
      return;
    }
    // getPhoneText trims, so input of only whitespace counts as empty.
    if (TextUtils.isEmpty(getPhoneText())) {
      ToastUtils.showShort("请输入手机号");
    } else {
      showLoading();
      BaseRequest.Companion.getInstance()
          .sendSmsCode(
              getPhoneText(),
              new DefaultApiObserver<BaseResponse>() {
                @Override
                public void handleSuccess(BaseResponse data) {
                  super.handleSuccess(data);
                  ToastUtils.showShort("验证码发送成功");
                  dismissLoading();
                  // The phone is read from the input again when the response arrives, so that
                  // value, not the one at tap time, becomes the "phone" extra that
                  // VerificationCodeActivity reads.
                  Intent intent =
                      new Intent(
                          VerificationCodeLoginActivity.this, VerificationCodeActivity.class);
                  intent.putExtra("phone", getPhoneText());
                  startActivity(intent);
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

  private void onClearPhoneClick(View view) {
    SettingsBindingBase binding = getBinding();
    if (binding != null && binding.phoneInput != null) {
      binding.phoneInput.setText("");
    }
  }

  private void onCloseLoginClick(View view) {
    finish();
  }

  private void onWechatLoginClick(View view) {
    if (isAgreementUnchecked()) {
      ToastUtils.showShort("请勾选协议");
      return;
    }
    if (WeChatHelper.INSTANCE.isInstalled()) {
      // The string is passed as the auth state; the WeChat result is not handled in this class.
      WeChatHelper.INSTANCE.sendAuth("wechat_to_whcat");
    } else {
      ToastUtils.showShort("请安装微信客户端");
    }
  }

  private void onQqLoginClick(View view) {
    if (isAgreementUnchecked()) {
      ToastUtils.showShort("请勾选协议");
      return;
    }
    // A Tencent instance is created on each tap; the listener passed to login is the same
    // qqListener that onActivityResult feeds.
    Tencent qqApi = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    if (qqApi.isQQInstalled(this)) {
      qqApi.login(this, "get_simple_userinfo,add_topic", getQqListener());
    } else {
      ToastUtils.showShort("请安装QQ");
    }
  }

  public final IUiListener getQqListener() {
    return qqListener;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The QQ SDK returns its login result through this callback; handleResultData forwards it to
    // qqListener before the base class handles the result.
    Tencent.handleResultData(data, qqListener);
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Shared QQ callback; only onComplete acts, while the error, warning and cancel callbacks leave
   * the screen unchanged.
   */
  public final IUiListener qqListener =
      new IUiListener() {
        @Override
        public void onComplete(Object p0) {
          LoadingDialog.Companion.show(VerificationCodeLoginActivity.this);
          // The response object is turned into a string and read as JSON for its openid and
          // access_token, which the server trades for a LoginBean.
          BaseRequest.Companion.getInstance()
              .loginByOpenId(
                  JsonUtils.getString(String.valueOf(p0), "openid"),
                  JsonUtils.getString(String.valueOf(p0), "access_token"),
                  new DefaultApiObserver<LoginBean>() {
                    @Override
                    public void handleSuccess(LoginBean data) {
                      super.handleSuccess(data);
                      AppStorage.ACCESS.saveLoginInfo(data.getData());
                      // An empty mobile means the account has no phone bound, so the user goes to
                      // bind one and no chat login happens; otherwise the chat session starts, the
                      // main screen opens from the application context, and the open activities
                      // are finished.
                      if (data.getData().getMobile().length() == 0) {
                        ActivityRouter.INSTANCE.openBindPhone();
                      } else {
                        ChatRoomManager.INSTANCE.login(
                            data.getData().getUid(), data.getData().getYx_token());
                        ActivityRouter.INSTANCE.openMain(MainApplication.getApplication());
                        com.blankj.utilcode.util.ActivityUtils.finishAllActivities(false);
                      }
                      // Config is fetched and the loading dialog closed on both branches.
                      ConfigLoader.instance.fetchConfig(null);
                      LoadingDialog.Companion.dismissLoading();
                    }

                    @Override
                    public void handleError(BaseResponse data) {
                      super.handleError(data);
                      ToastUtils.showShort(data.getMessage());
                      LoadingDialog.Companion.dismissLoading();
                    }
                  });
        }

        @Override
        public void onError(UiError p0) {}

        @Override
        public void onWarning(int p0) {}

        @Override
        public void onCancel() {}
      };

  @Override
  public void onDestroy() {
    SettingsBindingBase binding = getBinding();
    if (binding != null && binding.phoneInput != null) {
      binding.phoneInput.removeTextChangedListener(null);
    }
    // Closing the shared loading dialog here keeps it from outliving this screen, e.g. after a QQ
    // login that finishes all activities.
    LoadingDialog.Companion.dismissLoading();
    super.onDestroy();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_verification_code;
  }

  /**
   * Receives Position events on the main thread: index 1 shows the loading dialog and any other
   * index hides it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onPlay(Position event) {
    if (event.getIndex() == 1) {
      LoadingDialog.Companion.show(this);
    } else {
      LoadingDialog.Companion.dismissLoading();
    }
  }
}
